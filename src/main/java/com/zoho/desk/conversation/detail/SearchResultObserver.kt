/*
 * Reacts to a new filtered search result by sending it to the activity's adapter and switching
 * between the result list and a "not found" panel. The panel is chosen by counting the result's
 * displayable layouts. The title is then recomputed from the full message list held by the view
 * model, not from the filtered result.
 */
package com.zoho.desk.conversation.detail

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil

class SearchResultObserver(
    private val activity: ZDViewAllActivity, private val searchListInfo: ConstraintLayout,
    private val listLayout: ConstraintLayout, private val resultView: TextView
) : Function1<Message?, Unit> {

    override fun invoke(item: Message?) {
        item?.let { item ->
            val message = NewChatModel.OutMessage(item)
            message.isClickable = activity.clickable
            activity.adapter.submitData(message)
            // BUTTON layouts count unless their action is exactly SKIP, so a button whose content
            // fails to parse still counts; URL and URL_LAST are not counted here, unlike in the
            // activity's title count.
            val cards = message.message.layouts.filter { layout ->
                val jsonObject = ZDUtil.safeParseJson(layout.content)
                (layout.type == "CARD" ||
                        (layout.type == "BUTTON" && jsonObject?.optString("action") != "SKIP") ||
                        layout.type == "EMOJI" || layout.type == "URL_BUTTON" ||
                        layout.type == "VIDEO" || layout.type == "AUDIO" || layout.type == "IMAGE")
            }
            val size = cards.size
            if (size > 0) {
                searchListInfo.visibility = View.GONE
                listLayout.visibility = View.VISIBLE
            } else {
                // With no matching layouts, the panel shows the not-found label followed by the
                // quoted query, e.g. query abc gives the label plus " \"abc\"".
                searchListInfo.visibility = View.VISIBLE
                listLayout.visibility = View.GONE
                resultView.text =
                    ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESULT_NOT_FOUND) + " \"${activity.viewModel.searchQuery.value}\""
            }
        }
        // Runs even when the filtered item is null, so the title still follows the current
        // messages.
        activity.viewModel.messages.value?.let {
            val message = NewChatModel.OutMessage(it)
            message.isClickable = activity.clickable
            activity.updateTitle(message)
        }
    }
}
