/*
 * Binds a sync-message row. It paints the row in the left-bubble color, shows the message's
 * syncCount as a label in the accent color, and makes the whole row clickable.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.gc.gc_base.ZDThemeUtil

class SyncMessageViewHolder(
    view: View,
    val actionListener: ZDChatActionsInterface
) : RecyclerView.ViewHolder(view) {

    private val syncView = itemView.findViewById<TextView>(R.id.sync_view)

    fun bindSyncMessage(message: NewChatModel.SyncMessage) {
        itemView.run {
            setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))
            // A fixed, unpluralised label. For example, syncCount 3 gives "3 More Conversation".
            syncView.text = "${message.syncCount} More Conversation"
            syncView.setTextColor(
                ZDThemeUtil.getColor(
                    ZDThemeUtil.ZDColorEnum.COLOR_ACCENT
                )
            )
            // The listener receives both the sync message and this holder.
            setOnClickListener(SyncClickListener(message, this@SyncMessageViewHolder))
        }
    }
}
