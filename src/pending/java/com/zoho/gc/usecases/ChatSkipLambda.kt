package com.zoho.gc.usecases

import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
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
        if (ZDSkipUtil.isSkipped(message)) {
            chat.meta = ""
            chat.status = ""
            (handler.chatRepository.dataStore as NewChatDataStoreInterface).updateChat(chat)
        } else {
            handler.chatDataStore.deleteChat(chat)
        }
    }
}
