/*
 * Runs as a suspend function given a scope, which it ignores: if ZDSkipUtil treats the message's
 * layout as skipped, the chat's meta and status are cleared and the chat is updated in the
 * handler's store; otherwise the chat is deleted.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.CoroutineScope

class ChatSkipLambda(
    private val message: Message,
    private val handler: ChatActionHandler,
    private val chat: Chat,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        //skipped
        if (ZDSkipUtil.isSkipped(NewChatModel.LayoutOutMessage(message))) {
            chat.meta = ""
            chat.status = ""
            handler.chatDataStore.updateChat(chat)
        } else {
            handler.chatDataStore.deleteChat(chat)
        }
    }
}
