/*
 * Keeps the holder, chat and url captured when the listener is built. On click it sends an
 * OpenKbWithUrl action, carrying the chat's session and message ids and that url, through the
 * holder's action listener.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.ArticleViewHolder
import com.zoho.desk.conversation.pojo.Chat

/** Opens the article of a single-article message. */
internal class ArticleClickListener(
    @JvmField val objRef1: ArticleViewHolder,
    @JvmField val objRef2: Chat,
    @JvmField val objRef3: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val holder = objRef1 as ArticleViewHolder
        val chat = objRef2 as Chat
        val url = objRef3 as String
        holder.actionListener.onAction(
            ZDChatAction.OpenKbWithUrl(chat.sessionId, chat.messageId, url)
        )
    }
}
