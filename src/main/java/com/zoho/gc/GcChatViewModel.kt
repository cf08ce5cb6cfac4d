/*
 * Builds the chat's use-case handler for a screen. Construction creates a Retrofit info client for
 * the domain with a host-rewriting interceptor, then hands it, the stores and the dispatchers to
 * ChatActionHandler. After that, chat initialisation starts in the background. Properties and init
 * blocks run in declaration order, so chatUseCases is set before uiState reads it. The send
 * methods return at once and do their work in coroutines, while onAction suspends its caller until
 * the handler finishes.
 */
package com.zoho.gc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCInfoNetworkInterface
import com.zoho.gc.usecases.ChatActionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

class GcChatViewModel(
    private val newChatDataStore: NewChatDataStoreInterface,
    localDataStore: ZDChatLocalDataStore?,
    networkClient: Any?,
    extraClient: AnswerBotSessionStore?,
    filesDirPath: String?,
    appId: String,
    integOrgId: String,
    domain: String,
    flowId: String?,
    private val ioDispatcher: CoroutineDispatcher,
    mainDispatcher: MainCoroutineDispatcher,
    enabled: Boolean
    ) : ViewModel() {

    val chatUseCases: ChatActionHandler
    val chatDataStore = newChatDataStore

    init {
        // The instance is created but not kept
        ChatNetworkProvider()
        val client = ZohoNetworkProvider.getClientBuilder()
        with (client) {
            val hostRewriteInterceptor = HostRewriteInterceptor(domain);
            addInterceptor(hostRewriteInterceptor)
        }
        // Retrofit rejects a domain that is not a valid http or https URL, so a bad domain makes
        // construction throw.
        val infoNetwork = Retrofit.Builder()
            .baseUrl(domain)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .client(client.build())
            .build()
            .create(ZDGCInfoNetworkInterface::class.java)
        // The handler receives viewModelScope, which is cancelled when this view model is cleared.
        chatUseCases = ChatActionHandler(
            appId, flowId, domain, enabled, integOrgId = integOrgId, infoNetwork = infoNetwork,
            localDataStore = localDataStore, chatDataStore = newChatDataStore, botStore = extraClient, filesDirPath = filesDirPath,
            ioDispatcher = ioDispatcher, mainDispatcher = mainDispatcher, callbackStore = networkClient, scope = viewModelScope)
    }

    /**
     * This line must stay below the first init block. If it were placed above, it would read
     * chatUseCases before assignment and throw.
     */
    val uiState = chatUseCases.uploadLiveData

    init {
        // The chat's embed info, labels and session are loaded.
        viewModelScope.launch(Dispatchers.IO) {
            chatUseCases.initChat()
        }

    }

    suspend fun onAction(action: ZDChatAction) = chatUseCases.handleAction(action)

    fun findMessageById(messageId: String): Message? = chatDataStore.findMessage(messageId)

    fun sendMessage(message: Message) {
        // Returns at once, and the send runs on the handler's own scope and dispatcher.
        chatUseCases.scope.launch(chatUseCases.ioDispatcher)
        {
            chatUseCases.sendMessageWithText(message)
        }
    }
    fun sendMessageWithText(message: Message, selectedText : String?) {
        chatUseCases.scope.launch(chatUseCases.ioDispatcher)
        {
            chatUseCases.sendMessageWithSelectedText(message, selectedText)
        }
    }

    fun sendFileMessage(it: File, message: Message) {
        // A missing file is dropped without any error. The upload runs in a fresh scope, so
        // clearing the view model does not cancel it.
        if(it.exists())
            CoroutineScope(ioDispatcher).launch {
                chatUseCases.uploadFileTemp(message, it)
            }
    }

}
