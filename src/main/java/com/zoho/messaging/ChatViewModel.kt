/*
 * Builds one ChatSessionController from the constructor's dependencies and sends the chat screen's
 * actions through it. Construction starts a resume coroutine on viewModelScope. Message actions
 * run on their own IO scopes that are not tied to the view model. onCleared tears down the live
 * connection of the cached session before the ViewModel base class clears.
 */
package com.zoho.messaging

import config.ChatConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import client.WmsClientRegistry
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.usecases.ChatSessionController
import com.zoho.bm.usecases.MarkMessageErrorLambda
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.Logger
import java.io.File
import java.util.HashMap

/**
 * ViewModel of the chat screen.
 * Holds the chat use cases.
 */
class ChatViewModel(
    remoteRepository: androidx.work.WorkManager?,
    localRepository: com.zoho.answerbot.chat.database.AnswerBotSessionStore?,
    sessionScope: ChatConfig?,
    appScope: ChatConfig?,
    newChatDataStore: NewChatDataStoreInterface,
    chatDb: ZDChatDb?,
    localDataStore: ZDChatLocalDataStore?,
    appId: String,
    orgId: String?,
    domain: String,
    userId: String?,
    @JvmField val ioDispatcher: CoroutineDispatcher,
    mainDispatcher: MainCoroutineDispatcher
) : ViewModel() {

    @JvmField
    val chatDataStore = newChatDataStore

    /**
     * Built once for each view model, and it receives the same newChatDataStore instance that
     * chatDataStore exposes.
     */
    @JvmField
    val chatUseCases = ChatSessionController(
        remoteRepository, localRepository, sessionScope, appScope,
        newChatDataStore, chatDb, localDataStore,
        appId, orgId, domain, userId, ioDispatcher, mainDispatcher
    )

    @JvmField
    val statusLiveData = MutableLiveData("")

    @JvmField
    val cache = HashMap<Any?, Any?>()

    init {
        // This runs on viewModelScope, so it is cancelled when the view model is cleared; it
        // starts during construction, before any caller can reach the other methods.
        viewModelScope.launch(ioDispatcher) { ResumeCoroutineLambda(this@ChatViewModel, 0).execute() }
    }

    /**
     * Starts the conversation again (the chat menu's reload sets the typing flag, which ChatStateObserver turns into
     * this call): the session is reinitiated on the service.
     */
    suspend fun triggerConversation() {
        chatUseCases.reinitiate()
    }

    fun sendMessage(message: Message) {
        val useCases = chatUseCases
        // This is a fresh scope rather than viewModelScope, so the resubmit can outlive onCleared;
        // when getSession returns null, nothing is sent.
        CoroutineScope(Dispatchers.IO).launch {
            // A stored message goes to the service again.
            useCases.sessionManager.getSession()?.let { useCases.messageSender.resubmit(message, it) }
        }
    }

    fun uploadAttachment(file: File, message: Message) {
        // When the file is missing, no coroutine is launched and the call does nothing.
        if (file.exists()) {
            CoroutineScope(ioDispatcher).launch { UploadMessageFileLambda(this@ChatViewModel, message, file).execute() }
        }
    }

    fun sendMessageWithText(message: Message, sessionId: String) {
        val useCases = chatUseCases
        CoroutineScope(Dispatchers.IO).launch {
            // Like sendMessage, this runs on an unbound IO scope, so it is not cancelled with the
            // view model.
            MarkMessageErrorLambda(message, sessionId, useCases.messageSender)(this)
        }
    }

    @Override
    override fun onCleared() {
        val useCases = chatUseCases
        // A null cache means no session was cached, and the teardown below is skipped.
        val db = useCases.sessionManager.cache as ZDGCSessionEntity?
        if (db != null) {
            val syncManager = useCases.syncManager
            val pexKey = db.wmsId
            // The sync flag is cleared for any cached session, even when no client is connected
            // under its wmsId.
            syncManager.flag = false
            // The registry is keyed by the session's wmsId, so only that session's client is
            // disconnected.
            if (WmsClientRegistry.isConnected(pexKey)) {
                WmsClientRegistry.disconnect(pexKey)
                Logger.checkAndLogMessage("PEX Disconnected")
            }
        }
        super.onCleared()
    }
}
