package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.pojo.Chat

/**
 * Action button of a [RatingViewHolder]: opens the rating's article ([source]) for the message.
 */
class RatingActionClickListener(
    private val target: RatingViewHolder,
    private val entity: Chat,
    private val source: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val holder = target
        val chat = entity
        holder.actionListener.onAction(
            ZDChatAction.OpenKbWithUrl(chat.sessionId, chat.messageId, source)
        )
    }
}
