/*
 * Stores the arguments AnswerBotViewModel needs so that a ViewModelProvider can build it. Each
 * create call makes a new view model that shares this factory's stores, API client and
 * dispatchers.
 */
package com.zoho.answerbot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.network.ChatService
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class AnswerBotViewModelFactory(
    val id: String,
    val debugMode: Boolean,
    val integOrgId: String,
    val hookName: String,
    val cacheStore: AnswerBotSessionStore,
    val localDataStore: ZDChatLocalDataStore,
    newChatDataStore: NewChatDataStoreInterface,
    val apiClient: ChatService,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: MainCoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * The chat store is kept under this property name and passed on as the view model's
     * newChatDataStore argument.
     */
    val chatDataStore: NewChatDataStoreInterface = newChatDataStore

    /**
     * isAssignableFrom accepts AnswerBotViewModel or any supertype of it, such as ViewModel; any
     * other class throws IllegalArgumentException. The cast to T is unchecked because T is erased
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(AnswerBotViewModel::class.java)) {
            return AnswerBotViewModel(
                id,
                debugMode,
                integOrgId,
                hookName,
                cacheStore,
                localDataStore,
                chatDataStore,
                apiClient,
                ioDispatcher,
                mainDispatcher
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
