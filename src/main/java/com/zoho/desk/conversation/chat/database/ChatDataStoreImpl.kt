/*
 * Passes each store call straight to the DAO, adding only null guards and casts. Reads hand back
 * the DAO's paging sources, flows and lists unchanged. Single-item writes are wrapped into the
 * DAO's list or single methods, and most writes check their argument before the DAO is called.
 */
package com.zoho.desk.conversation.chat.database

import androidx.paging.PagingSource
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.SelectedLanguage
import kotlinx.coroutines.flow.Flow

/**
 * NewChatDataStoreInterface over the chat DAO; a null list, message or chat is a no-op.
 */
class ChatDataStoreImpl(private val dao: BaseChatDao) : NewChatDataStoreInterface {

    override fun getMessages(sessionId: String?, botId: String?): PagingSource<Int, Message> =
        dao.getMessages(sessionId, botId)

    override fun getMessages(botId: List<String?>?): PagingSource<Int, Message> = dao.getMessages(botId)

    /**
     * The cast is unchecked and erased at run time, so whatever the DAO flow emits passes through
     * as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getLastMessage(sessionId: String?, botId: String?): Flow<Message> =
        dao.getLastMessage(sessionId, botId) as Flow<Message>

    @Suppress("UNCHECKED_CAST")
    override fun getMessage(messageId: String?): Flow<Message> = dao.getMessage(messageId) as Flow<Message>

    override fun fetchLastMessage(sessionId: String?, botId: String?): MutableList<Message> =
        dao.fetchLastMessage(sessionId, botId)

    override fun getMessageList(sessionId: String?, botId: String?): MutableList<Message> =
        dao.getMessageList(sessionId, botId)

    override fun insertMessage(message: Message?) {
        // A single message is wrapped in a one-element list so it goes through the same DAO insert
        // as lists.
        message?.let { dao.insertMessages(listOf(it)) }
    }

    override fun insertMessages(messages: List<Message>?) {
        messages?.let { dao.insertMessages(it) }
    }

    /**
     * Only the first match is returned, and null when the DAO finds none.
     */
    override fun findMessage(messageId: String?): Message? = dao.findMessages(messageId).firstOrNull()

    override fun insertChat(chats: Chat?) {
        // A single chat goes through insertChatIfMissing, not insertChats as lists do.
        chats?.let { dao.insertChatIfMissing(it) }
    }

    override fun insertChats(chats: List<Chat>?) {
        chats?.let { dao.insertChats(it) }
    }

    override fun updateChat(chat: Chat?) {
        chat?.let { dao.updateChat(it) }
    }

    /**
     * This calls replaceMessage with the new message and the old id, and only when both are
     * non-null.
     */
    override fun updateChat(message: Message?, oldMessageId: String?) {
        if (message != null && oldMessageId != null) {
            dao.replaceMessage(message, oldMessageId)
        }
    }

    override fun updateStatus(message: Message?) {
        // Only the chat's status and messageId reach the DAO, so other changed fields of the
        // message are not written here.
        message?.let { dao.updateStatus(it.chat.status, it.chat.messageId) }
    }

    override fun updateChatLayout(chatLayouts: List<ChatLayout>?) {
        chatLayouts?.let { dao.updateChatLayouts(it) }
    }

    override fun deleteChat(chat: Chat?) {
        chat?.let { dao.deleteChat(it) }
    }

    override fun deleteApp(botId: String?) {
        botId?.let { dao.deleteApp(it) }
    }

    /**
     * Here and in deleteSelectedLanguage, null arguments are passed on to the DAO without a guard.
     */
    override fun updateSessionIdByAppId(newSessionId: String?, appId: String?) {
        dao.updateSessionIdByAppId(newSessionId, appId)
    }

    override fun insertSelectedLanguage(selectedLanguage: SelectedLanguage?) {
        selectedLanguage?.let { dao.insertSelectedLanguage(it) }
    }

    override fun getSelectedLanguage(appId: String?): SelectedLanguage? = dao.getSelectedLanguage(appId)

    override fun deleteSelectedLanguage(appId: String?) {
        dao.deleteSelectedLanguage(appId)
    }
}
