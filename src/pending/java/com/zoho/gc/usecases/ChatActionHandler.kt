package com.zoho.gc.usecases

import E9.W_2
import app.coroutines2.ScopeHolder
import androidx.lifecycle.O_2
import androidx.profileinstaller.e_2
import com.google.android.gms.internal.location.b_2
import com.zoho.desk.asap.localdata.CallbackDispatcher
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.DefaultChatState
import com.zoho.gc.chat.database.MultiCallbackHandler
import com.zoho.gc.chat.exceptions.ChatCancellationException
import com.zoho.gc.chat.exceptions.ChatException
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatUtils2
import com.zoho.gc.chat.util.ZDGCSessionInfo
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCNewNetworkInterface
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Applies user actions on chat messages to the local stores and the network. Each action is
 * resolved against a stored message first.
 */
class ChatActionHandler(
    private val appId: String,
    locale: String,
    domain: String,
    private val isBot: Boolean,
    private val integOrgId: String,
    cacheStore: b_2,
    private val localDataStore: ZDChatLocalDataStore,
    private val newChatDataStore: NewChatDataStoreInterface,
    private val botStore: b_2,
    private val filesDirPath: String,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: MainCoroutineDispatcher,
    callbackStore: b_2,
    private val scope: ScopeHolder
) {
    private val networkInterface: ZDGCNewNetworkInterface
    private val networkHolder: e_2

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above the properties that read networkHolder.
     */
    init {
        ChatNetworkProvider()
        val clientBuilder = ZohoNetworkProvider.getClientBuilder()
        // Every request from this client goes through the host rewrite for the given domain.
        clientBuilder.addInterceptor(HostRewriteInterceptor(domain, 2))
        val client = clientBuilder.build()
        val retrofitBuilder = W_2(0)
        retrofitBuilder.D(domain)
        retrofitBuilder.A(F9.a_2.c())
        retrofitBuilder.d = client
        networkInterface = retrofitBuilder.E().G(ZDGCNewNetworkInterface::class.java) as ZDGCNewNetworkInterface
        networkHolder = e_2(26)
        networkHolder.b = networkInterface
        CoroutineScope(mainDispatcher)
    }

    private val sessionManager = ChatConfigLoader(
        appId,
        locale,
        domain,
        isBot,
        integOrgId,
        cacheStore,
        localDataStore,
        ioDispatcher
    )
    /**
     * createRequestParams returns a new map on each call, so a holder that mutates its params does
     * not affect the others.
     */
    private val chatRepository = ChatSessionManager(
        botId = appId,
        botInfoStore = botStore,
        chatDataStore = newChatDataStore,
        integOrgId = integOrgId,
        queryParams = createRequestParams(),
        ioDispatcher = ioDispatcher
    )
    private val messageSender = ChatUsecaseService(
        appId,
        networkHolder,
        newChatDataStore,
        createRequestParams(),
        filesDirPath,
        ioDispatcher
    )
    private val messageFetcher = W_2(
        appId,
        ioDispatcher,
        networkHolder,
        newChatDataStore,
        createRequestParams()
    )
    private val messageStore = MultiCallbackHandler(
        appId,
        integOrgId,
        networkHolder,
        newChatDataStore
    )
    private val localMessageStore = CallbackDispatcher(
        domain,
        filesDirPath,
        ioDispatcher,
        callbackStore
    )
    private val chatDataHolder = e_2(newChatDataStore)

    private var isPaused = false
    private var isPolling = false
    private val jobs = HashMap<String, Job>()

    private val chatStateLiveData = O_2<Any>()
    private val uploadLiveData = O_2<Any>()
    val sessionExpiredLiveData = O_2<Any>()
    val dbErrorLiveData = O_2(false)

    internal suspend fun handleAction(action: ZDChatAction) {
        // An action for a message id that is not stored is ignored.
        val message = newChatDataStore.findMessage(action.messageId) ?: return
        when (action) {
            is ZDChatAction.ButtonSelection -> {
                val chatLayouts = message.chatLayouts
                val isSelected = !action.selectedState
                // REPLY buttons act as single choice: the tapped one flips and all others are
                // cleared. SELECT buttons act as multi choice: only the tapped one flips. Content
                // that fails to parse gives a null action, matches neither branch, and is left
                // unchanged. The whole layout list is written back afterwards.
                message.combineLayout().forEach { (layout, chatLayout) ->
                    if (layout.type == "CARD" || layout.type == "IMAGE" || layout.type == "VIDEO" ||
                        layout.type == "AUDIO" || layout.type == "EMOJI" || layout.type == "URL_BUTTON" || layout.type == "BUTTON"
                    ) {
                        val content = ZDUtil.safeParseJson(layout.content)
                        if (content?.optString("action").equals("REPLY", false)) {
                            chatLayout.isSelected = if (chatLayout.id == action.buttonId) {
                                !action.selectedState
                            } else false
                        } else if (content?.optString("action").equals("SELECT", false)) {
                            if (chatLayout.id == action.buttonId) {
                                chatLayout.isSelected = isSelected
                            }
                        }
                    }
                }
                (chatDataHolder.b as NewChatDataStoreInterface).updateChatLayout(chatLayouts)
            }

            is ZDChatAction.SubmitAction -> {
                submitMessage(message)
            }

            is ZDChatAction.SkipMessage -> {
                processSkippedMessage(message)
            }

            is ZDChatAction.UserInput -> {
                // Throws if the message has no INPUT layout, so this action needs one.
                val (layout, chatLayout) = message.combineLayout()
                    .find { it.first.type == "INPUT" }!!
                chatLayout.value = action.value
                val chatLayouts = listOf(chatLayout)
                val dataStore = chatDataHolder.b as NewChatDataStoreInterface
                dataStore.updateChatLayout(chatLayouts)
                // Editing the input of a failed message clears its error status and text.
                if (message.chat.status == "ERROR") {
                    message.chat.status = ""
                    message.chat.message = ""
                    dataStore.updateChat(message.chat)
                }
            }

            is ZDChatAction.StopUpload -> {
                val messageId = message.chat.messageId
                // Only uploads tracked in jobs are cancelled. Removing the entry makes a repeated
                // stop a no-op, and the input is reset to empty.
                if (jobs.containsKey(messageId)) {
                    jobs[messageId]?.cancel()
                    jobs.remove(messageId)
                    messageStore.updateInputLayout(message, "")
                }
            }

            is ZDChatAction.ReSubmitAction -> {
                // Skipped messages go through the skip flow again instead of a plain resubmit.
                if (ZDSkipUtil.isSkipped(message)) {
                    processSkippedMessage(message)
                } else {
                    messageSender.resubmit(message)
                        .onFailure {
                            handleError(it)
                        }
                }
            }

            is ZDChatAction.DeleteFailedMessage->{
                // The status is read from this reference because the delete below runs later, on
                // the IO dispatcher.
                val chat = message.chat
                scope.launch(ioDispatcher) {
                    newChatDataStore.deleteMessage(message)
                    // A failed message also ends the chat: the internal end counter is incremented
                    // and the session is ended.
                    if (chat.status == "ERROR") {
                        localDataStore.incrementChatEndInternalState(appId)
                        chatRepository.endChat(createRequestParams())
                    }
                }
            }
        }
    }

    suspend fun clearBotData() {
        // Launched without waiting, so it can run alongside the deletions below.
        scope.launch(mainDispatcher) {
            chatRepository.appendToSession(null)
        }


        newChatDataStore.deleteApp(appId)
        localDataStore.delete(appId)
        val isLanguageOptionVisibility = ChatPreferences.languageOptionVisibility
        val botId = this@ChatActionHandler.appId
        val filesDirPath = this.filesDirPath
        
        // Delete local files
        try {
            val zohoDirectory = File(filesDirPath, botId)
            // listFiles returns null for a missing directory. File.delete only removes empty
            // directories, so the files go first.
            zohoDirectory.listFiles()?.forEach { file ->
                file.delete()
            }
            zohoDirectory.delete()
            
            // Clear additional files
            ChatUtils2.clearCroppedFiles(filesDirPath)
            ChatUtils2.clearAttachments(filesDirPath)

            Logger.checkAndLogMessage("Local Files Cleared")
        } catch (e: Exception) {
                }

        // Clear cached data
        botStore.i(botId)
        
        botStore.j(botId)
        // Reset session state
        chatRepository.sessionEntity = null
        chatRepository.sessionLiveData.k(DefaultChatState())

        messageSender.cachedSession = null

        // Delete language data
            newChatDataStore.deleteSelectedLanguage(appId)

            resetChatState()
    }


    private suspend fun processSkippedMessage(message: Message) {
        messageFetcher.u(message)
            .onSuccess {
                it.forEach { skippedMessage ->
                    localMessageStore.handleMessage(skippedMessage)
                }
            }
            .onFailure {
                handleError(it)
            }
    }

    private fun handleError(ex: Throwable) {
        // Auth failures (401/403) take priority: they signal expiry and wipe all bot data. A
        // database failure raises the error flag. Cancellation and every other error are dropped.
        if (ex is ChatException && (ex.code == 403 || ex.code == 401)) {
            scope.launch(ioDispatcher) {
                sessionExpiredLiveData.k(ZDGCSessionInfo.SESSION_EXPIRED)
                clearBotData()
            }
        } else if (ex is ChatException && ex.details == "db_operation_failure") {
            dbErrorLiveData.k(true)
        }else if (ex is ChatCancellationException) {
            return
        } 
    }

    private suspend fun submitMessage(message: Message) {
        messageSender.submit(message)
            .onSuccess {
                it.forEach { chatMessage ->
                    localMessageStore.handleMessage(chatMessage)
                }
            }
            .onFailure {
                handleError(it)
            }
    }



    /**
     * Without an active session, nothing is sent.
     */
    suspend fun endChat3() {
        val sessionEntity = chatRepository.getActiveSession()
        if(sessionEntity != null){
            val sessionId = sessionEntity.sessionId
            val params = createRequestParams()
            params["sessionId"] = sessionId
            (networkHolder.b as ZDGCNewNetworkInterface).endChat(params)
        }
    }

    /**
     * Example: with isBot true and appId "a1", the map is {botId=a1, orgId=<integOrgId>}. With
     * isBot false, the key is flowId instead.
     */
    private fun createRequestParams(): HashMap<String,String>{
        val params = HashMap<String, String>()
        if (isBot) params["botId"] = appId else params["flowId"] = appId
        params["orgId"] = integOrgId
        return params
    }

    private suspend fun resetChatState() {
        // Only an explicit false triggers the update. A null value skips it.
        if(ChatPreferences.reinitVisibility.d() == false) {
            chatRepository.updateSessionState()
        }
        // The meta refresh runs on IO and the session append on main. Neither is awaited.
        scope.launch(ioDispatcher) {
            chatRepository.refreshMeta()
        }
        scope.launch(mainDispatcher) {
            chatRepository.appendToSession(null)
        }
    }

}
