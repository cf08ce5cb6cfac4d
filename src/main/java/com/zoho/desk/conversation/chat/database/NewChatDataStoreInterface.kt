/*
 * Declares store operations for chat messages, chat layouts, per-app sessions and selected
 * languages, with nullable arguments throughout. Reads return paging sources, flows or mutable
 * lists, and writes take either single items or lists.
 */
package com.zoho.desk.conversation.chat.database

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.SelectedLanguage

interface NewChatDataStoreInterface {
    /**
     * This overload covers one session of one app; the next takes several app ids at once.
     */
    fun getMessages(sessionId: String?, botId: String?): PagingSource<Int, Message>

    fun getMessages(botId: List<String?>?): PagingSource<Int, Message>
    fun getLastMessage(sessionId: String?, botId: String?): Flow<Message>
    fun getMessage(messageId: String?): Flow<Message>

    fun fetchLastMessage(sessionId: String?, botId: String?): MutableList<Message>

    fun getMessageList(sessionId: String?, botId: String?): MutableList<Message>

    fun insertMessage(message: Message?)

    fun insertMessages(messages: List<Message>?)

    /**
     * Returns null when no message has the id.
     */
    fun findMessage(messageId: String?): Message?


    fun insertChat(chats: Chat?)

    fun insertChats(chats: List<Chat>?)

    fun updateChat(chat: Chat?)

    fun updateChat(message: Message?, oldMessageId: String?)

    fun updateStatus(message: Message?)

    fun updateChatLayout(chatLayouts: List<ChatLayout>?)

    fun deleteChat(chat: Chat?)

    fun deleteApp(botId: String?)

    fun updateSessionIdByAppId(newSessionId: String?, appId: String?)

    fun insertSelectedLanguage(selectedLanguage: SelectedLanguage?)

    fun getSelectedLanguage(appId: String?):SelectedLanguage?

    fun deleteSelectedLanguage(appId: String?)
}
