/*
 * A ViewModelProvider.Factory that holds every ChatViewModel constructor argument and passes them
 * through in the same order. Each create call builds a new ChatViewModel, so view models from one
 * factory share the same repositories, stores and dispatchers but get separate
 * ChatSessionControllers.
 */
package com.zoho.messaging

import config.ChatConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore

class ChatViewModelFactory(
    @JvmField val remoteRepository: androidx.work.WorkManager?,
    @JvmField val localRepository: com.zoho.answerbot.chat.database.AnswerBotSessionStore?,
    @JvmField val sessionScope: ChatConfig?,
    @JvmField val appScope: ChatConfig?,
    newChatDataStore: NewChatDataStoreInterface,
    @JvmField val chatDb: ZDChatDb?,
    @JvmField val localDataStore: ZDChatLocalDataStore?,
    @JvmField val appId: String,
    @JvmField val orgId: String?,
    @JvmField val domain: String,
    @JvmField val userId: String?,
    ioDispatcher: CoroutineDispatcher,
    @JvmField val mainDispatcher: MainCoroutineDispatcher
) : ViewModelProvider.Factory {

    @JvmField
    val chatDataStore: NewChatDataStoreInterface = newChatDataStore

    /**
     * The constructor takes the IO dispatcher and stores it as the type ChatViewModel expects.
     */
    @JvmField
    val ioDispatcher: CoroutineDispatcher = ioDispatcher

    @Override
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ChatViewModel and its supertypes. ViewModel::class.java passes
        // this check, while any other unrelated class throws.
        if (!modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The unchecked cast holds because the check above limits T to ChatViewModel or one of its
        // supertypes.
        return ChatViewModel(
            remoteRepository, localRepository,
            sessionScope, appScope,
            chatDataStore, chatDb, localDataStore,
            appId, orgId, domain, userId,
            ioDispatcher, mainDispatcher
        ) as T
    }
}
