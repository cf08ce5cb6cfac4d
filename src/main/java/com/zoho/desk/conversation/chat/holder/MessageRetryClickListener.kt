/*
 * On a tap on a failed outgoing message, opens ZDUIUtil's bottom sheet. It passes the holder's
 * message model, the given inflater, the holder's container and the holder's action listener.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.LayoutInflater
import android.view.View
import com.zoho.desk.conversation.chat.holder.BaseMessageViewHolder
import com.zoho.desk.conversation.util.ZDUIUtil

/** Opens the retry/delete sheet of a failed outgoing message. */
class MessageRetryClickListener(
    val target: BaseMessageViewHolder,
    val payload: LayoutInflater
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = target as BaseMessageViewHolder
        val container = payload as LayoutInflater

        ZDUIUtil.openBottomSheet(
            holder.messageModel,
            container,
            holder.container,
            true,
            holder.actionListener
        )
    }
}
