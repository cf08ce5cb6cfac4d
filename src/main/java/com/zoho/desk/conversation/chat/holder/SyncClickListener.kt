/*
 * On a tap on a sync row, sends a ZDChatAction.SyncMessage to the holder's action listener. The
 * action carries the row message's session id, message id and index.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.SyncMessageViewHolder

/** Asks the host to sync the messages from the sync row's index. */
class SyncClickListener(
    val target: NewChatModel.SyncMessage,
    val payload: SyncMessageViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val syncMessage = target as NewChatModel.SyncMessage
        val holder = payload as SyncMessageViewHolder

        mapOf("fromIndex" to syncMessage.message.chat.index!!)
        // The chat's index must be set. A null index throws at the !! before any action is sent.
        holder.actionListener.onAction(
            ZDChatAction.SyncMessage(
                syncMessage.message.chat.sessionId,
                syncMessage.message.chat.messageId,
                syncMessage.message.chat.index!!
            )
        )
    }
}
