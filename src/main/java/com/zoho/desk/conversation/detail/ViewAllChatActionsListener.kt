/*
 * Connects the view-all list's adapter to custom item views and to the view model. The adapter
 * asks it for holders for four outgoing item types and reports user actions to it. Button
 * selections are passed to a background coroutine in the view model's scope, and every other
 * action is ignored.
 */
package com.zoho.desk.conversation.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.adapter.ZDNewColumnAdapter
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ImageColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.MediaSelectionHolder
import com.zoho.desk.conversation.chat.holder.columnholder.SelectionViewHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewAllChatActionsListener(private val activity: ZDViewAllActivity) :
    ZDChatActionsInterface {

    /**
     * Inflates a detail layout for each supported outgoing view type without attaching it to the
     * parent, since RecyclerView attaches holders itself. Any other view type gets null. The
     * listener passed in is handed on to the holder, so clicks inside it come back through
     * onAction.
     */
    override fun getCustomHolder(
        parent: ViewGroup,
        viewType: Int,
        actionListeners: ZDChatActionsInterface
    ): RecyclerView.ViewHolder? {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ZDNewColumnAdapter.OUT_CARD_ITEM -> {
                val view =
                    inflater.inflate(R.layout.gc_card_detail_list, parent, false)
                return ColumnCardHolder(view, actionListeners, false)
            }
            ZDNewColumnAdapter.OUT_MEDIA_ITEM -> {
                val view =
                    inflater.inflate(R.layout.zd_detail_image_item, parent, false)
                return ImageColumnHolder(view, actionListeners)
            }
            ZDNewColumnAdapter.OUT_AUDIO_ITEM -> {
                val view =
                    inflater.inflate(R.layout.zd_detail_audio_item, parent, false)
                return MediaSelectionHolder(view, actionListeners)
            }
            ZDNewColumnAdapter.OUT_VIDEO_ITEM -> {
                val view =
                    inflater.inflate(R.layout.zd_detail_video_item, parent, false)
                return SelectionViewHolder(view, actionListeners)
            }
            else -> return null
        }
    }

    /**
     * The toggle runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the view
     * model is cleared and not when the activity is recreated.
     */
    override fun onAction(chatAction: ZDChatAction) {
        when (chatAction) {
            is ZDChatAction.ButtonSelection -> activity.viewModel.viewModelScope.launch(
                Dispatchers.IO
            ) { ButtonSelectionToggler(activity.viewModel, chatAction)() }
            else -> {}
        }
    }

    override fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {
    }

}
