/*
 * Builds GcChatViewModel for the view model provider and passes every constructor value through
 * unchanged. A request for any other class fails with IllegalArgumentException.
 */
package com.zoho.gc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class ChatViewModelFactory(
    private val newChatDataStore: NewChatDataStoreInterface,
    private val localDataStore: ZDChatLocalDataStore?,
    private val networkClient: Any?,
    private val extraClient: AnswerBotSessionStore?,
    private val filesDirPath: String?,
    private val id: String,
    private val integOrgId: String,
    private val domain: String,
    private val flowId: String?,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: MainCoroutineDispatcher,
    private val enabled: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel, and that
        // request then gets a GcChatViewModel.
        if (modelClass.isAssignableFrom(GcChatViewModel::class.java)) {
            // The unchecked cast to T holds because the check above proved that T is
            // GcChatViewModel or a supertype of it. Values after the first are passed by position,
            // so id lands in appId. networkClient and extraClient later become the handler's
            // callbackStore and botStore.
            return GcChatViewModel(
                newChatDataStore = newChatDataStore,
                localDataStore,
                networkClient,
                extraClient,
                filesDirPath,
                id,
                integOrgId,
                domain,
                flowId,
                ioDispatcher,
                mainDispatcher,
                enabled
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
