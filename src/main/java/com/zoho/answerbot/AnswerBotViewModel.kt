/*
 * Holds the answer bot chat state for one chat. It builds an AnswerBotChatUseCase from all its
 * constructor arguments and starts that use case's initialization on the IO dispatcher as soon as
 * it is constructed. The fragment reads useCase, ioDispatcher and input_text, the last holding the
 * text bound to the chat box.
 */
package com.zoho.answerbot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.network.ChatService
import com.zoho.answerbot.usecases.AnswerBotChatUseCase
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

class AnswerBotViewModel(
    id: String,
    isDebugEnabled: Boolean,
    integOrgId: String,
    hookName: String,
    cacheStore: AnswerBotSessionStore,
    localDataStore: ZDChatLocalDataStore,
    newChatDataStore: NewChatDataStoreInterface,
    apiClient: ChatService,
    val ioDispatcher: CoroutineDispatcher,
    mainDispatcher: MainCoroutineDispatcher
) : ViewModel() {
    val chatDataStore: NewChatDataStoreInterface = newChatDataStore
    val useCase: AnswerBotChatUseCase = AnswerBotChatUseCase(
        id,
        isDebugEnabled,
        integOrgId,
        hookName,
        cacheStore,
        localDataStore,
        newChatDataStore,
        apiClient,
        ioDispatcher,
        mainDispatcher,
    )
    /**
     * Copied once from useCase.retryLimit during construction, so later changes to retryLimit are
     * not reflected here.
     */
    val messageLimit: Int

    init {
        messageLimit = useCase.retryLimit
        // Because this runs in viewModelScope, initialization is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch(ioDispatcher) {
            useCase.initialize()
        }
    }

    /**
     * Starts empty, and the fragment resets it to empty after each send.
     */
    val input_text: MutableLiveData<String> = MutableLiveData("")
}
