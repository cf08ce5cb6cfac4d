/*
 * On click, hands the holder's bound message model, container and action listener, with the
 * LayoutInflater captured at construction, to ZDUIUtil.openBottomSheet with the flag set to true.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.LayoutInflater
import android.view.View
import com.zoho.desk.conversation.chat.holder.BaseChatViewHolder
import com.zoho.desk.conversation.util.ZDUIUtil

/** Opens the retry/delete sheet of a failed message. */
class RetryClickListener(
    val target: BaseChatViewHolder,
    val payload: LayoutInflater
) : View.OnClickListener {

    override fun onClick(view: View) {
        // messageModel is read at click time, so the sheet gets whatever the holder is bound to
        // then.
        val holder = target as BaseChatViewHolder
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
