/*
 * Drives a chat screen's session: it finds or creates the session, loads and sends messages,
 * registers the realtime listener and publishes LiveData for the UI to observe. initialize picks
 * one of three paths. With a stored session it shows the chat. With no session and no default bot
 * it shows the chat or the welcome screen, based on login and history. Otherwise it creates a
 * session and shows it at once. sessionLiveData is the shared state: messageInputType switches on
 * it, and the sending and action methods post a ChatScreen to it. Errors from every use case go
 * through handleError, and only a 403 there has an effect.
 */
package com.zoho.bm.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.zoho.bm.chat.ChatScreen
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.WelcomeScreen
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.gc.chat.exceptions.ChatException
import com.zoho.bm.chat.pojo.ZDConfig
import com.zoho.gc.chat.pojo.ZDGCConversation
import com.zoho.bm.chat.util.ChatFlags
import com.zoho.bm.chat.util.ZDGCSessionInfo
import com.zoho.desk.asap.api.localdata.ApiLocalData
import com.zoho.desk.asap.localdata.ChatLocalData
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDSubmitTicketUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil

import client.WmsClientRegistry
import sender.MessageSender
import sessions.SessionManager
import config.ChatConfig
import sync.SyncManager

import java.net.UnknownHostException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * accountId, sessionStore, stateHolder, extraStateHolder and localDataStore are forced non-null in
 * init, so passing null for any of them throws a NullPointerException during construction.
 */
class ChatSessionController(
    multiModeCallback: androidx.work.WorkManager?,
    private val sessionStore: com.zoho.answerbot.chat.database.AnswerBotSessionStore?,
    stateHolder: ChatConfig?,
    extraStateHolder: ChatConfig?,
    val chatDataStore: NewChatDataStoreInterface,
    chatDb: ZDChatDb?,
    private val localDataStore: ZDChatLocalDataStore?,
    private val appId: String,
    accountId: String?,
    domain: String,
    private val orgId: String?,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: MainCoroutineDispatcher,
) {

    /**
     * Upload jobs keyed by chat message id; cancelUpload reads and removes entries here.
     */
    val messageJobs: HashMap<String, Job> = HashMap()
    /**
     * Runs the sync callback's refresh, the realtime listener's fetch and the skip launches.
     */
    val ioScope = CoroutineScope(ioDispatcher)

    /**
     * Holds either a WelcomeScreen or a ChatScreen, which is why it is typed Any.
     */
    val sessionLiveData = MutableLiveData<Any>()
    val inputTypeLiveData: MutableLiveData<InputType?>
    val chatTypeLiveData: MutableLiveData<InputType?>
    val inputTypeMediator: MediatorLiveData<InputType?>
    val loadingLiveData: MutableLiveData<Boolean>
    val errorLiveData: MutableLiveData<ZDGCSessionInfo>
    val readyLiveData: MutableLiveData<Boolean>
    /** The loader BotChatFragment's transfer click shows (BotProgressObserver 19): hidden once the transfer is answered. */
    val loaderState = MutableLiveData<Boolean>()

    /**
     * Set by MessageInputTypeResolver: true while the last messages show an agent's conversation or a transfer to an
     * agent: BotChatFragment's attachment icon shows while it is true.
     */
    val agentChatLiveData = MutableLiveData<Boolean>()

    /**
     * The input type the chat's latest messages give (MessageInputTypeResolver, run again on each new last message of
     * the shown session); with no session yet (the welcome screen) it is resolved from no messages.
     */
    val messageInputType: LiveData<InputType> = sessionLiveData.switchMap { screen ->
        liveData {
            // The resolver gets this controller and the liveData scope, so it can emit into
            // messageInputType.
            val resolver = MessageInputTypeResolver(this@ChatSessionController, this)
            // Any value that is not a ChatScreen, such as WelcomeScreen, resolves once from an
            // empty list and then the block ends.
            if (screen !is ChatScreen) {
                resolver(emptyList())
                return@liveData
            }
            val sessionId = screen.session.sessionId
            // collectLatest cancels a resolve still in progress when a newer last message arrives,
            // so only the newest list reaches the resolver.
            chatDataStore.getLastMessage(sessionId, appId).collectLatest {
                // Latest first: the resolver reads the last message and the one before it.
                resolver(withContext(ioDispatcher) { chatDataStore.getMessageList(sessionId, appId).asReversed() })
            }
        }
    }

    val sessionRepository: LabelRepository
    val chatLocalStore: ChatLocalData
    val sessionManager: SessionManager
    val syncManager: SyncManager
    val messageSender: MessageSender
    val messageFetcher: ChatUseCase
    val failedMessageStore: ChatMessageUseCases
    private val articleRater: ChatMessageUseCases

    /** The transfer to an agent. */
    val agentTransfer: AgentTransferUseCase

    /** The session's reinitiation. */
    val reinitiation: ChatReinitiateUseCase

    init {
        // Both sources start at NOTHING, so the mediator first shows no input until a source
        // changes.
        val type = InputType.NOTHING
        inputTypeLiveData = MutableLiveData(type)
        chatTypeLiveData = MutableLiveData(type)
        // No source has priority: the mediator takes whichever source emitted last.
        // messageInputType must be declared above this init block, because property initializers
        // run in order and addSource needs a non-null source.
        inputTypeMediator = MediatorLiveData<InputType?>().apply {
            addSource(chatTypeLiveData) { value = it }
            addSource(inputTypeLiveData) { value = it }
            addSource(messageInputType) { value = it }
        }
        // One SupervisorJob scope is shared by the sender and messageFetcher, so a failing child
        // does not cancel its siblings.
        val localData = CoroutineScope(SupervisorJob())
        loadingLiveData = MutableLiveData()
        errorLiveData = MutableLiveData()
        readyLiveData = MutableLiveData(false)

        // stateHolder!! here is the first null check on the constructor arguments; later uses rely
        // on it.
        sessionRepository = LabelRepository(appId, accountId!!, domain, sessionStore!!, stateHolder!!, extraStateHolder!!, localDataStore!!)
        chatLocalStore = ChatLocalData(appId, sessionStore, chatDataStore)

        sessionManager = SessionManager(
            appId,
            accountId,
            sessionStore,
            chatDataStore,
            stateHolder
        )

        // The callback passed to SyncManager refreshes messages on ioScope.
        syncManager = SyncManager(
            appId,
            domain,
            sessionStore,
            stateHolder
        ) { ioScope.launch { refreshMessages() } }

        val sender = MessageSender()
        sender.appId = appId
        sender.chatDataStore = chatDataStore
        sender.stateHolder = stateHolder
        sender.localData = localData
        sender.orgId = orgId
        sender.chatDb = chatDb
        // The sender runs in its own IO scope, and retryPendingMessages is launched in it.
        sender.scope = CoroutineScope(Dispatchers.IO)
        messageSender = sender

        messageFetcher = ChatUseCase(appId, domain, stateHolder, chatDataStore, orgId, multiModeCallback, localData, sessionStore)
        // failedMessageStore and articleRater are two separate instances built with the same
        // arguments.
        failedMessageStore = ChatMessageUseCases(appId, chatDataStore, stateHolder!!)
        articleRater = ChatMessageUseCases(appId, chatDataStore, stateHolder)
        agentTransfer = AgentTransferUseCase(appId, stateHolder)
        // The language the session manager's initiate sends.
        reinitiation = ChatReinitiateUseCase(appId, sessionManager.secondary as String?, stateHolder)
    }

    /**
     * Every path posts isInitOperationCompletedForBM true before returning, but background
     * launches may still be running at that point.
     */
    suspend fun initialize() {
        val session = sessionManager.getSession()

        if (session == null) {
            ChatFlags.hasSession.postValue(false)
            // On a failed config fetch the error is handled and nothing is posted to
            // sessionLiveData, so the screen stays as it was.
            val configResult = sessionRepository.fetchAppConfig()
            if (configResult.isFailure) {
                configResult.exceptionOrNull()?.let { handleError(it) }
                com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForBM.postValue(true)
                return
            }

            val config: ZDConfig? = configResult.getOrNull()

            if (config == null) {
                com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForBM.postValue(true)
                return
            }

            // saveConfig is launched on the main dispatcher and not awaited, so the code below
            // continues before the config is saved.
            ioScope.launch(mainDispatcher) { chatLocalStore.saveConfig(config) }

            if (!config.isDefaultBotPresent) {
                ChatFlags.noDefaultBot.postValue(true)
                // Ask the host app for the user's login state; defaults to guest when no hook is registered.
                val loginStatus = runCatching {
                    suspendCoroutine<String> { continuation ->
                        val util = ZInternalUtil
                        if (util.tokenHookMap.containsKey(appId)) {
                            @Suppress("UNCHECKED_CAST")
                            val hook = util.tokenHookMap[appId] as ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>?
                            hook?.invoke(ZDChatCallback.ZDTokenHook { status -> continuation.resume(status) })
                        } else {
                            continuation.resume("GUEST")
                        }
                    }
                }

                // The check is case-sensitive: any status other than exactly LOGGEDIN, or a hook
                // that throws, leads to the welcome screen.
                if (loginStatus.isFailure || loginStatus.getOrNull() != "LOGGEDIN") {
                    sessionLiveData.postValue(WelcomeScreen(config))
                    loadingLiveData.postValue(false)
                    com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForBM.postValue(true)
                    return
                }

                // initSession(false) creates and registers the session but does not pick a screen
                // or clear loading; the code below does both.
                loadingLiveData.postValue(true)
                initSession(false)

                val current = sessionManager.getSession()
                var hasConversation = false
                if (current != null) {
                    // Only offset 0 with limit 50 is checked. A failed load counts as no
                    // conversation and is not passed to handleError.
                    val conversation: ZDGCConversation? = messageFetcher.loadConversation(0L, 50L, current).getOrNull()
                    if (conversation != null) {
                        val data = conversation.data
                        if (data != null && !data.isEmpty()) {
                            hasConversation = true
                        }
                    }
                }

                // Example: a logged-in user whose created session has non-empty conversation data
                // gets ChatScreen; empty data, a null session or a failed load gives
                // WelcomeScreen.
                if (hasConversation && current != null) {
                    sessionLiveData.postValue(ChatScreen(current))
                } else {
                    sessionLiveData.postValue(WelcomeScreen(config))
                }
                loadingLiveData.postValue(false)
                com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForBM.postValue(true)
                return
            }

            // With a default bot, initSession(true) posts the ChatScreen and clears loading
            // itself; the fetch below runs in a fresh scope and is not awaited.
            ChatFlags.noDefaultBot.postValue(false)
            loadingLiveData.postValue(true)
            initSession(true)

            CoroutineScope(ioDispatcher).launch { fetchMessages(0, 0) }
            com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForBM.postValue(true)
            return
        }

        // For an existing session, ChatScreen is posted first, then the same registration steps as
        // initSession run.
        ChatFlags.hasSession.postValue(true)
        com.zoho.gc.gc_base.ZDUtil.sessionId = session.sessionId
        sessionLiveData.postValue(ChatScreen(session))

        CoroutineScope(mainDispatcher).launch { messageSender.registerSession(session) }
        // A WMS token is fetched only when the client for this wmsId is not connected yet.
        if (!WmsClientRegistry.isConnected(session.wmsId)) {
            syncManager.retrieveWmsToken(session)
        }

        val sessionKey = session.wmsId
        // Each realtime callback fetches from offset 0 with limit 5.
        val listener = ApiLocalData(syncManager, session) { ioScope.launch { fetchMessages(0L, 5L) } }
        WmsClientRegistry.getClient(sessionKey).listener = listener

        val dispatcher = Dispatchers.IO
        messageSender.scope.launch(dispatcher) { messageSender.retryPendingMessages(session) }

        CoroutineScope(ioDispatcher).launch { refreshMessages() }
        // readyLiveData turns true only after the listener and the retry have been set up or
        // launched.
        CoroutineScope(mainDispatcher).launch { readyLiveData.postValue(true) }
        com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForBM.postValue(true)
    }

    /**
     * Skipped while syncManager.flag is true; otherwise it loads the latest 5 messages.
     */
    suspend fun refreshMessages() {
        if (!syncManager.flag) {
            fetchMessages(0, (5).toLong())
        }
    }

    /**
     * With no session it returns silently. Only the error is used; the loaded result is discarded
     * here.
     */
    suspend fun fetchMessages(from: Long, limit: Long) {
        val session = sessionManager.getSession() ?: return
        val result = messageFetcher.loadConversation(from, limit, session)
        result.exceptionOrNull()?.let { handleError(it) }
    }

    suspend fun sendMessage(message: String) {
        // A session is created lazily. If creation fails, the second getSession returns null and
        // the message is not sent.
        var session = sessionManager.getSession()
        if (session == null) {
            initSession(true)
        }
        session = sessionManager.getSession() ?: return

        // This reads value, not a pending postValue, so right after initSession(true) it may post
        // a second ChatScreen for the same session.
        if (sessionLiveData.value !is ChatScreen) {
            sessionLiveData.postValue(ChatScreen(session))
        }

        val result = messageSender.send(message, session)
        // Messages are refreshed only on a success that carries a non-null value.
        if (result.isSuccess) {
            if (result.getOrNull() != null) {
                refreshMessages()
            }
        } else {
            result.exceptionOrNull()?.let { handleError(it) }
        }
    }

    /**
     * Transfers the shown session to an agent: the service's transfer message then
     * reaches the chat through the refresh or the realtime channel.
     */
    suspend fun transferToAgent() {
        val session = sessionManager.getSession() ?: return
        agentTransfer.transferToAgent(session)
            .onSuccess {
                // readyLiveData and loaderState turn false on both outcomes; only transferState
                // differs, true on success and false on failure.
                readyLiveData.postValue(false)
                loaderState.postValue(false)
                agentTransfer.transferState.postValue(true)
                refreshMessages()
            }
            .onFailure { error ->
                loadingLiveData.postValue(false)
                // Only the failure path also clears loadingLiveData.
                readyLiveData.postValue(false)
                loaderState.postValue(false)
                agentTransfer.transferState.postValue(false)
                handleError(error)
            }
    }

    /** Keeps the held session after an attachment's send (SessionStateUpdater). */
    suspend fun syncSession() = SessionStateUpdater(this).syncSession()

    /**
     * The step after the session's sync (SessionStateUpdater's call): the chat shows
     * the session held at that moment, as initialize and initSession show theirs.
     */
    fun onSessionUpdated(session: ZDGCSessionEntity) {
        // Always posts, even if a ChatScreen for the same session is already shown.
        sessionLiveData.postValue(ChatScreen(session))
    }

    /**
     * Starts the shown session's conversation again on the service (as the other calls here, a success refreshes
     * the messages, a failure is handled): the restarted conversation
     * reaches the chat through the refresh or the realtime channel.
     */
    suspend fun reinitiate() {
        val session = sessionManager.getSession() ?: return
        // A missing session makes this a no-op and nothing is reported.
        val result = reinitiation.reinitiateSession(session)
        if (result.isSuccess) {
            refreshMessages()
        } else {
            result.exceptionOrNull()?.let { handleError(it) }
        }
    }

    private suspend fun rateArticle(message: Message, action: String) {
        val session = sessionManager.getSession() ?: return
        // The action string passed is the rating from RateArticle.
        val result = articleRater.reactToMessage(message, action, session)
        result.exceptionOrNull()?.let { handleError(it) }
    }

    suspend fun handleAction(action: ZDChatAction) {
        // Actions for a message id that is not in the store are dropped.
        val message = chatDataStore.findMessage(action.messageId) ?: return
        when (action) {
            is ZDChatAction.ButtonSelection -> {
                val isCurrentlySelected = action.selectedState
                val isSelected = !isCurrentlySelected
                // The list saved at the end is message.chatLayouts. The selection changes below
                // reach it only through the objects that combineLayout pairs with each layout.
                val chatLayouts = message.chatLayouts

                // Single iteration to update button selections using combineLayout
                message.combineLayout().forEach { (layout, chatLayout) ->
                    when (layout.type) {
                        "URL_BUTTON", "CARD", "AUDIO", "EMOJI", "IMAGE", "VIDEO", "BUTTON" -> {
                            val contentJson = ZDUtil.safeParseJson(layout.content)
                            val actionName = contentJson?.optString("action")
                            
                            when {
                                // REPLY behaves like a radio group. Example: buttons A and B with
                                // A selected; clicking A (selectedState true) clears both.
                                // Clicking B (selectedState false) selects B and clears A. A null
                                // or differently cased action matches neither branch.
                                actionName.equals("REPLY", ignoreCase = false) -> {
                                    chatLayout.setSelected(chatLayout.id == action.buttonId && !isCurrentlySelected)
                                }
                                // SELECT toggles only the clicked button and leaves the others as
                                // they are, which allows several selections.
                                actionName.equals("SELECT", ignoreCase = false) -> {
                                    if (chatLayout.id == action.buttonId) {
                                        chatLayout.setSelected(isSelected)
                                    }
                                }
                            }
                        }
                    }
                }

                chatDataStore.updateChatLayout(chatLayouts)
            }

            is ZDChatAction.UserInput -> {
                // A message without an INPUT layout makes the !! throw a NullPointerException.
                val layout = message.combineLayout()
                    .firstOrNull { it.first.type == "INPUT" }!!
                    .second

                layout.setValue(action.value)
                val chatLayouts = arrayListOf(layout)

                chatDataStore.updateChatLayout(chatLayouts)

                // An input edit clears an ERROR status and its message, so the failed marker goes
                // away.
                if (message.chat.status == "ERROR") {
                    message.chat.status = ""
                    message.chat.message = ""
                    chatDataStore.updateChat(message.chat)
                }
            }

            is ZDChatAction.DeleteFailedMessage -> {
                val chat = message.chat
                // The delete is launched and not awaited; handleAction returns before the row is
                // removed.
                CoroutineScope(ioDispatcher).launch { chatDataStore.deleteChat(chat) }
            }

            is ZDChatAction.RateArticle -> {
                rateArticle(message, action.rating)
            }

            is ZDChatAction.StopUpload -> {
                cancelUpload(message)
            }

            is ZDChatAction.SubmitAction -> {
                sessionManager.getSession()?.let { session ->
                    val result = messageSender.submit(message, session)
                    if (result.isSuccess) {
                        if (result.getOrNull() != null) {
                            refreshMessages()
                        }
                    } else {
                        result.exceptionOrNull()?.let { handleError(it) }
                    }
                }
            }

            is ZDChatAction.ReSubmitAction -> {
                // A skipped message is skipped again in the background and never resubmitted; the
                // method returns without waiting.
                if (with(ZDSkipUtil.Companion) { message.isSkipped() }) {
                    sessionManager.getSession()?.let { session ->
                        ioScope.launch(ioDispatcher) { messageSender.skip(message, session) }
                    }
                    return
                }
                sessionManager.getSession()?.let { session ->
                    val result = messageSender.resubmit(message, session)
                    if (result.isSuccess) {
                        if (result.getOrNull() != null) {
                            refreshMessages()
                        }
                    } else {
                        result.exceptionOrNull()?.let { handleError(it) }
                    }
                }
            }

            is ZDChatAction.SyncMessage -> {
                // Loads the 50 messages before from. Example: from=120 fetches (70, 50); from=30
                // gives -20, and from=50 gives 0, and both are raised to 1.
                val from = action.from - 50L
                val limit = (50).toLong()
                fetchMessages(if (from <= 0L) 1L else from, limit)
            }

            is ZDChatAction.SkipMessage -> {
                sessionManager.getSession()?.let { session ->
                    // MessageSendLambda: the upload stopped, the step skipped, then a refresh or the error handled.
                    @Suppress("UNCHECKED_CAST")
                    ioScope.launch(ioDispatcher, block = MessageSendLambda(this, message, session, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            else -> {}
        }
    }

    /**
     * With no job for the id, nothing happens and the status is left unchanged.
     */
    fun cancelUpload(message: Message) {
        val messageId = message.chat.messageId

        if (messageJobs.containsKey(messageId)) {
            // Cancel the upload coroutine if it exists
            messageJobs[messageId]?.cancel(null)
            messageJobs.remove(messageId)

            // The status is reset to an empty string only after a job was found and cancelled.
            failedMessageStore.updateMessageStatus(message, "")
        }
    }

    /**
     * Only a 403 ChatCodedException while a session exists has an effect. It posts SESSION_EXPIRED
     * and clears cachedSession in the background. Every other throwable is ignored.
     */
    fun handleError(throwable: Throwable) {
        when {
            throwable is ChatCodedException && throwable.errorCode == 403 -> {
                if (sessionManager.getSession() != null) {
                    errorLiveData.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                    (sessionManager.cache as ZDGCSessionEntity?)?.let { session ->
                        CoroutineScope(ioDispatcher).launch { sessionManager.clearSession(session) }
                    }
                }
            }

            throwable is ChatException -> {
            }

            throwable is UnknownHostException -> {
            }
        }
    }

    /**
     * isNewSession only decides whether ChatScreen is posted and loading is cleared here. On
     * failure, loadingLiveData keeps whatever value the caller set; after initialize's default-bot
     * path, for example, it stays true.
     */
    suspend fun initSession(isNewSession: Boolean) {
        val result = sessionManager.createSession()
        if (result.isFailure) {
            result.exceptionOrNull()?.let { handleError(it) }
            return
        }

        ChatFlags.hasSession.postValue(true)
        // A success with a null value makes the !! throw a NullPointerException.
        val session = result.getOrNull()!!
        com.zoho.gc.gc_base.ZDUtil.sessionId = session.sessionId

        if (isNewSession) {
            sessionLiveData.postValue(ChatScreen(session))
            loadingLiveData.postValue(false)
        }

        CoroutineScope(mainDispatcher).launch { messageSender.registerSession(session) }
        CoroutineScope(mainDispatcher).launch { readyLiveData.postValue(true) }

        if (!WmsClientRegistry.isConnected(session.wmsId)) {
            syncManager.retrieveWmsToken(session)
        }

        val sessionKey = session.wmsId
        val listener = ApiLocalData(syncManager, session) { ioScope.launch { fetchMessages(0L, 5L) } }
        WmsClientRegistry.getClient(sessionKey).listener = listener

        val dispatcher = Dispatchers.IO
        messageSender.scope.launch(dispatcher) { messageSender.retryPendingMessages(session) }
    }

    /**
     * Returns an empty list when there is no session or when the store returns null.
     */
    suspend fun getMessages(): List<Message> {
        val session = sessionManager.getSession() ?: return emptyList()
        return chatDataStore.getMessageList(
            session.sessionId,
            appId
        ) ?: emptyList()
    }

    suspend fun getConversationDescription(): String {
        val messages = getMessages()

        // Builds the description from the same stored message list that getMessages returns.
        return ZDSubmitTicketUtil.getDescription(messages)
    }
}
