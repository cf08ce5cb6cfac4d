/*
 * Drives one chat widget's conversation for a bot or flow, keyed by appId. Construction builds a
 * Retrofit interface with a host rewrite for the domain. It then builds the config loader, session
 * manager and message sender, which share this handler's request parameters and data store.
 * initChat must run first: it loads embed info and labels, repoints the interface at the info's
 * server URL, and starts or refreshes a session. User actions reach handleAction and the send and
 * upload methods, go to the message sender, and each returned message is handed back to it.
 * Failures go through handleError, which posts to the LiveData fields or wipes the app's data.
 */
package com.zoho.gc.usecases

import androidx.lifecycle.MutableLiveData
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.DefaultChatState
import com.zoho.gc.chat.exceptions.ChatCancellationException
import com.zoho.gc.chat.exceptions.ChatException
import com.zoho.gc.chat.pojo.ZDGCInfo
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.clearAttachments
import com.zoho.gc.chat.util.clearCroppedFiles
import com.zoho.gc.chat.util.ZDGCSessionInfo
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCInfoNetworkInterface
import com.zoho.gc.network.ZDGCNewNetworkInterface
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ChatActionHandler(
    val appId: String,
    locale: String?,
    val domain: String,
    private val isBot: Boolean,
    private val integOrgId: String,
    infoNetwork: ZDGCInfoNetworkInterface,
    val localDataStore: ZDChatLocalDataStore?,
    val chatDataStore: NewChatDataStoreInterface,
    private val botStore: AnswerBotSessionStore?,
    private val filesDirPath: String?,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: MainCoroutineDispatcher,
    callbackStore: Any?,
    val scope: CoroutineScope
) {
    private val newChatDataStore = chatDataStore
    /**
     * The chat calls go to the widget's server: the host rewrite is for the given domain until
     * the embed info names a server URL, when the interface is built again for it (see init).
     */
    var networkInterface: ZDGCNewNetworkInterface
    val coroutineScope = CoroutineScope(ioDispatcher)

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above the properties that read networkInterface.
     */
    init {
        ChatNetworkProvider()
        val clientBuilder = ZohoNetworkProvider.getClientBuilder()
        clientBuilder.addInterceptor(HostRewriteInterceptor(domain))
        val client = clientBuilder.build()
        networkInterface = Retrofit.Builder().baseUrl(domain)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().create(ZDGCNewNetworkInterface::class.java)
        CoroutineScope(mainDispatcher)
    }

    /**
     * A null locale is turned into an empty string before it reaches the loader.
     */
    val configLoader = ChatConfigLoader(
        appId,
        locale ?: "",
        domain,
        isBot,
        integOrgId,
        infoNetwork,
        localDataStore,
        ioDispatcher
    )
    /**
     * Gets its own copy of the request parameters, widened to HashMap<String, Any?>; clearBotData
     * resets its session entity and sessionLiveData.
     */
    val chatRepository = ChatSessionManager(
        appId,
        botStore,
        newChatDataStore,
        integOrgId,
        HashMap<String, Any?>(createRequestParams()),
        ioDispatcher
    )
    /**
     * Is given this handler itself along with a fresh parameter map; every submit, skip, resubmit
     * and upload below goes through it.
     */
    val messageSender = ChatUsecaseService(
        appId,
        this,
        newChatDataStore,
        createRequestParams(),
        ioDispatcher
    )

    private var isPaused = false
    private var isPolling = false
    /**
     * Upload jobs keyed by message id; StopUpload cancels and removes the entry for its message,
     * and a message with no entry is left alone.
     */
    val jobs = HashMap<String, Job>()
    var isSessionInitPending = false
    var isLanguageChangeNotified = false

    /**
     * Receives the embed info each time initChat loads it successfully.
     */
    val chatStateLiveData = MutableLiveData<ZDGCInfo>()
    val uploadLiveData = MutableLiveData<Any?>()
    /**
     * Gets ZDGCSessionInfo.SESSION_EXPIRED when a call fails with code 401 or 403, just before the
     * app's data is cleared.
     */
    val sessionExpiredLiveData = MutableLiveData<Any>()
    /**
     * Starts false and is set true when a ChatException carries the details
     * "db_operation_failure".
     */
    val dbErrorLiveData = MutableLiveData(false)

    /**
     * The widget's embed info and labels are loaded, the chat interface is pointed at the
     * widget's server, and a session is started when none is stored or a reinit was asked for;
     * then the chat is marked loaded.
     */
    suspend fun initChat() {
        val chatInfoResult = configLoader.loadGcInfo()
        // Each failure returns at once, so neither the info is posted nor the completion flag at
        // the end set; labels are fetched only when the info load succeeded.
        if (chatInfoResult.isFailure) return
        if (configLoader.fetchLabels().isFailure) return
        val info = chatInfoResult.getOrNull() ?: return
        chatStateLiveData.postValue(info)
        com.zoho.gc.gc_base.ZDUtil.serverUrl = info.serverUrl
        val baseUrl = com.zoho.gc.gc_base.ZDUtil.serverUrl
        // The interface built in init is replaced only when the info gives a non-empty server URL;
        // otherwise calls keep going to the constructor's domain.
        if (baseUrl.isNotEmpty()) {
            ChatNetworkProvider()
            val clientBuilder = ZohoNetworkProvider.getClientBuilder()
            clientBuilder.interceptors().add(HostRewriteInterceptor(baseUrl))
            val client = clientBuilder.build()
            networkInterface = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ZDGCNewNetworkInterface::class.java)
        }
        val sessionManager = chatRepository
        val sessionId = sessionManager.loadSessionEntity()?.sessionId
        // A session is started when none is stored, its id is empty, or reinitVisibility is
        // exactly true; a null or false flag keeps the stored session and only refreshes its
        // state.
        if (sessionId.isNullOrEmpty() || ChatPreferences.reinitVisibility.value == true) {
            isSessionInitPending = true
            // The session manager is handed the interface chosen just above, before initSession
            // runs.
            sessionManager.remoteDataHandler = networkInterface
            sessionManager.initSession()
        } else {
            sessionManager.updateSessionState()
        }
        // The completion flag and the language picker flag are set on the main dispatcher, after
        // the session work above has returned.
        withContext(mainDispatcher) {
            com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForGC.value = true
            ZDUtil.setIsHideLanguagePickerAndMoreOptionValue(false)
        }
    }

    suspend fun sendMessageWithText(message: Message) {
        submitMessage(message)
    }

    /**
     * The file is uploaded and the message then submitted with the attachment as its answer (as
     * FileUploadContinuation and the view model call it).
     */
    suspend fun uploadFile(message: Message, path: String) {
        // The message is submitted only after the upload succeeds; an upload failure goes to
        // handleError and nothing is submitted.
        messageSender.uploadAttachment(message, path)
            .onSuccess { submitMessage(message) }
            .onFailure { handleError(it) }
    }

    /**
     * Same as uploadFile, using the file's absolute path.
     */
    suspend fun uploadFileTemp(message: Message, file: File) = uploadFile(message, file.absolutePath)

    suspend fun sendMessageWithSelectedText(message: Message, selectedText: String?) {
        // A null selection is passed on as an empty string.
        errorMessage(this, message, selectedText ?: "")
    }

    internal suspend fun handleAction(action: ZDChatAction) {
        // Actions for a message id not found in the data store are ignored.
        val message = newChatDataStore.findMessage(action.messageId) ?: return
        when (action) {
            is ZDChatAction.ButtonSelection -> {
                val chatLayouts = message.chatLayouts
                val isSelected = !action.selectedState
                // Only card, media, emoji and button layouts are touched. REPLY buttons act as a
                // single choice: the clicked one gets the flipped state and every other REPLY
                // button in the message is cleared. SELECT buttons toggle just the clicked one.
                // For example, with REPLY buttons A (selected) and B, clicking B with
                // selectedState false leaves B selected and A cleared.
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
                // The message's layouts are written back once, after all of them are updated.
                newChatDataStore.updateChatLayout(chatLayouts)
            }

            is ZDChatAction.SubmitAction -> {
                submitMessage(message)
            }

            is ZDChatAction.SkipMessage -> {
                processSkippedMessage(message)
            }

            is ZDChatAction.UserInput -> {
                // The message must have an INPUT layout; without one the !! throws a
                // NullPointerException.
                val (layout, chatLayout) = message.combineLayout()
                    .find { it.first.type == "INPUT" }!!
                chatLayout.value = action.value
                val chatLayouts = listOf(chatLayout)
                val dataStore = newChatDataStore
                dataStore.updateChatLayout(chatLayouts)
                // Typing into a message marked ERROR clears its status and message text and saves
                // the chat.
                if (message.chat.status == "ERROR") {
                    message.chat.status = ""
                    message.chat.message = ""
                    dataStore.updateChat(message.chat)
                }
            }

            is ZDChatAction.StopUpload -> {
                val messageId = message.chat.messageId
                if (jobs.containsKey(messageId)) {
                    jobs[messageId]?.cancel()
                    jobs.remove(messageId)
                    // The input layout value is emptied once the upload is stopped.
                    messageSender.updateInputLayout(message, "")
                }
            }

            is ZDChatAction.ReSubmitAction -> {
                // A message that was skipped goes through the skip path again rather than being
                // resubmitted; for a resubmit only a failure is acted on here.
                if (ZDSkipUtil.isSkipped(NewChatModel.LayoutOutMessage(message))) {
                    processSkippedMessage(message)
                } else {
                    messageSender.resubmit(message)
                        .onFailure {
                            handleError(it)
                        }
                }
            }

            is ZDChatAction.DeleteFailedMessage->{
                val chat = message.chat
                // Runs in the handler's scope on the IO dispatcher, so handleAction returns before
                // the delete and endChat finish.
                scope.launch(ioDispatcher) {
                    newChatDataStore.deleteChat(message.chat)
                    // A failed message also ends the chat: the session is ended.
                    if (chat.status == "ERROR") {
                        endChat()
                    }
                }
            }

            else -> Unit
        }
    }

    suspend fun clearBotData() {
        // Data is cleared in this order: the app's chat data, then local config, then files under
        // filesDirPath/appId, then cropped files and attachments, then the bot store's session and
        // key values, then the in-memory session state and the selected language. Last,
        // resetChatState loads the chat anew.
        newChatDataStore.deleteApp(appId)
        localDataStore?.delete(appId)
        val isLanguageOptionVisibility = ChatPreferences.languageOptionVisibility
        val botId = this@ChatActionHandler.appId
        val filesDirPath = this.filesDirPath
        
        // Delete local files
        try {
            // listFiles returns null when the folder does not exist, so the loop is skipped; any
            // exception from the file steps is caught and the remaining clearing goes on.
            val zohoDirectory = File(filesDirPath ?: "", botId)
            zohoDirectory.listFiles()?.forEach { file ->
                file.delete()
            }
            zohoDirectory.delete()
            
            // Clear additional files
            clearCroppedFiles(filesDirPath ?: "")
            clearAttachments(filesDirPath ?: "")

            Logger.checkAndLogMessage("Local Files Cleared")
        } catch (e: Exception) {
                }

        // Clear cached data
        botStore?.deleteSession(botId)
        
        botStore?.deleteKeyValues(botId)
        // Reset session state
        chatRepository.sessionEntity = null
        // Session observers get a DefaultChatState once the entity is dropped.
        chatRepository.sessionLiveData.postValue(DefaultChatState())

        messageSender.cachedSession = null

        // Delete language data
            newChatDataStore.deleteSelectedLanguage(appId)

            // Runs last, after every store above is cleared, so the initChat it launches starts
            // from the cleared state.
            resetChatState()
    }


    private suspend fun processSkippedMessage(message: Message) {
        // Each message returned by skip is handed to the sender in order; a failure goes to
        // handleError.
        messageSender.skip(message)
            .onSuccess {
                it.forEach { skippedMessage ->
                    messageSender.handleMessage(skippedMessage)
                }
            }
            .onFailure {
                handleError(it)
            }
    }

    fun handleError(ex: Throwable) {
        // A 401 or 403 posts the expiry and clears all app data on the IO dispatcher, which also
        // restarts the chat through resetChatState. Cancellations and any other errors post
        // nothing.
        if (ex is ChatException && (ex.code == 403 || ex.code == 401)) {
            scope.launch(ioDispatcher) {
                sessionExpiredLiveData.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                clearBotData()
            }
        } else if (ex is ChatException && ex.details == "db_operation_failure") {
            dbErrorLiveData.postValue(true)
        }else if (ex is ChatCancellationException) {
            return
        } 
    }

    private suspend fun submitMessage(message: Message) {
        // Each message returned by the submit is handled in order.
        messageSender.submit(message)
            .onSuccess {
                it.forEach { chatMessage ->
                    messageSender.handleMessage(chatMessage)
                }
            }
            .onFailure {
                handleError(it)
            }
    }



    suspend fun endChat() {
        // Nothing is sent when no session is stored. The request carries a fresh copy of the bot
        // or flow id and org id, plus the sessionId.
        val sessionEntity = chatRepository.loadSessionEntity()
        if(sessionEntity != null){
            val sessionId = sessionEntity.sessionId
            val params = createRequestParams()
            params["sessionId"] = sessionId
            networkInterface.endChat(HashMap<String, Any>(params))
        }
    }

    /**
     * Returns a new map on each call, so adding sessionId in endChat leaves the maps given to the
     * session manager and sender unchanged. For example, isBot true, appId "a1" and integOrgId
     * "o9" give {botId=a1, orgId=o9}; with isBot false the key is flowId.
     */
    private fun createRequestParams(): HashMap<String,String>{
        val params = HashMap<String, String>()
        if (isBot) params["botId"] = appId else params["flowId"] = appId
        params["orgId"] = integOrgId
        return params
    }

    suspend fun resetChatState() {
        // The session state is refreshed only when reinitVisibility is exactly false; a true or
        // null flag skips it. initChat is then launched without waiting, so this returns before
        // the chat reloads.
        if(ChatPreferences.reinitVisibility.value == false) {
            chatRepository.updateSessionState()
        }
        // The meta refresh and the session append stand nowhere else: the chat is loaded anew,
        // which starts a new session when none is kept.
        scope.launch(ioDispatcher) {
            initChat()
        }
    }

}
