/*
 * On click, asks the holder's action listener to open target as a knowledge-base url, tagged with
 * the session and message ids of the holder's chat.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.columnholder.IconButtonViewHolder

/** Asks the host to open the knowledge-base url of an icon button. */
class IconButtonClickListener(
    val target: String,
    val payload: IconButtonViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = payload as IconButtonViewHolder
        val source = target as String

        // The ids are read from holder.chat at click time, not when the listener was built.
        holder.actionListener.onAction(
            ZDChatAction.OpenKbWithUrl(
                holder.chat.sessionId,
                holder.chat.messageId,
                source
            )
        )
    }
}
