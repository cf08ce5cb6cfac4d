/*
 * Keeps one chat session per app id. initSession gathers token parameters from an optional host
 * hook and calls startChat, then stores the session and its first messages in background
 * coroutines. startChat builds and caches the entity, records its id and language in the data
 * store and in global utilities, and calls updateSessionState. updateSessionState reads the cached
 * entity back and either posts it to sessionLiveData or clears a pending re-init flag.
 * remoteDataHandler must be assigned before startChat runs.
 */
package com.zoho.gc.usecases

import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.gc.chat.ChatScreen
import com.zoho.gc.chat.ChatState
import com.zoho.gc.chat.DefaultChatState
import com.zoho.gc.chat.util.parseMessage
import com.zoho.desk.conversation.pojo.Message
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.SelectedLanguage
import com.zoho.desk.conversation.pojo.ZDLanguage
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.ZohoGC
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.gc.chat.exceptions.ChatException
import com.zoho.gc.chat.pojo.ZDGCSession
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.network.ZDGCNewNetworkInterface
import com.zoho.gc.util.BotSessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChatSessionManager(
    private val appId: String,
    private val dbHolder: AnswerBotSessionStore?,
    private val newChatDataStore: NewChatDataStoreInterface,
    integOrgId: String,
    private val params: HashMap<String, Any?>,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Cached session; once set, loadSessionEntity returns it without touching the database.
     */
    var sessionEntity: ZDGCSessionEntity? = null
    /**
     * If this is read before it is assigned, the access throws, and startChat returns that
     * exception as a failure.
     */
    lateinit var remoteDataHandler: ZDGCNewNetworkInterface
    /**
     * Guards initSession against a second entry while one is running; it is reset in the finally
     * block.
     */
    private var initInProgress = false
    private val coroutineScope = CoroutineScope(ioDispatcher)
    val sessionLiveData = MutableLiveData<ChatState>(DefaultChatState())
    /**
     * Only startChat writes this, so it stays empty until this instance has started a session.
     */
    var sessionId = ""
        private set


    /**
     * Returns the cached entity if there is one. Otherwise it reads the first sessions row whose
     * appId matches, and returns null when there is no store or no row. A row read from the
     * database is returned but not written to sessionEntity; updateSessionState does that
     * assignment.
     */
    fun loadSessionEntity(): ZDGCSessionEntity? {
        if (sessionEntity == null) {
            val appId0 = appId
            val dbHolder = dbHolder ?: return null
            val dao = dbHolder.dao
            val db = dao.database
            val statement2 = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1)
            statement2.bindString(1, appId0)
            db.assertNotSuspendingTransaction()
            val cursor = db.query(statement2, null)
            try {
                val idx0 = cursor.getColumnIndexOrThrow("sessionId")
                val idx1 = cursor.getColumnIndexOrThrow("isInitiated")
                val idx2 = cursor.getColumnIndexOrThrow("scopeId")
                val idx3 = cursor.getColumnIndexOrThrow("appId")
                val idx4 = cursor.getColumnIndexOrThrow("wmsId")
                val idx5 = cursor.getColumnIndexOrThrow("type")
                val idx6 = cursor.getColumnIndexOrThrow("status")
                return if (cursor.moveToFirst()) {
                    val entity = ZDGCSessionEntity()
                    // A NULL in any of these text columns throws NullPointerException through the
                    // !! casts, while isInitiated treats any nonzero int as true.
                    entity.sessionId = (if (cursor.isNull(idx0)) null else cursor.getString(idx0))!!
                    entity.isInitiated = cursor.getInt(idx1) != 0
                    entity.scopeId = (if (cursor.isNull(idx2)) null else cursor.getString(idx2))!!
                    entity.appId = (if (cursor.isNull(idx3)) null else cursor.getString(idx3))!!
                    entity.wmsId = (if (cursor.isNull(idx4)) null else cursor.getString(idx4))!!
                    entity.type = (if (cursor.isNull(idx5)) null else cursor.getString(idx5))!!
                    entity.status = (if (cursor.isNull(idx6)) null else cursor.getString(idx6))!!
                    entity
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement2.release()
            }
        }
        return sessionEntity
    }

    suspend fun initSession() {
        // A call made while another is running returns at once without waiting for it.
        if (initInProgress) return
        initInProgress = true
        try {
            // A new chat starts when no session is cached, and also when the re-init flag is true
            // even though a session is cached.
            if (sessionEntity == null || ChatPreferences.reinitVisibility.value == true) {
                val appId = appId
                // Lets the host app supply token parameters before the chat starts
                val tokenParams = suspendCoroutine<HashMap<String, Any?>> { cont ->
                    val internal = ZInternalUtil
                    // With no hook for this app id, the coroutine resumes at once with an empty
                    // map. With a hook, it stays suspended until the hook resumes it through the
                    // callback.
                    if (internal.tokenHookMap.containsKey(appId)) {
                        val hookRef = internal.tokenHookMap[appId]!!
                        (hookRef as ZDChatCallback.ZDHook).invoke(TokenHookCallback(cont, 4))
                    } else {
                        cont.resume(HashMap())
                    }
                }
                val startResult = startChat(appId, tokenParams)
                // A failed start ends the call silently, and no error state is posted here.
                val value = startResult.getOrNull() ?: return
                val session = value.first
                // The two launches run independently on ioDispatcher, so the session save and the
                // message insert can finish in either order, possibly after initSession has
                // returned.
                coroutineScope.launch(ioDispatcher) { dbHolder?.saveSession(session) }
                coroutineScope.launch(ioDispatcher) {
                    newChatDataStore.insertMessages(value.second.filterIsInstance<Message>())
                }
            }
        } finally {
            initInProgress = false
        }
    }

    /**
     * Sends params, this bot's session variables and the token parameters to initiateChat, then
     * turns the response into an entity plus parsed messages. Any exception, such as a missing
     * selected language or a failed cast, comes back as Result.failure instead of being thrown.
     */
    suspend fun startChat(botId: String, tokenParams: HashMap<String, Any?>): Result<Pair<ZDGCSessionEntity, ArrayList<Any?>>> {
        val map = HashMap<String, Any?>()
        val sessionVariables = BotSessionManager.sessionVariables
        val varList = if (sessionVariables.containsKey(botId)) {
            sessionVariables[botId] as ArrayList<*>? ?: ArrayList<Any?>()
        } else {
            ArrayList<Any?>()
        }
        map["sessionVariableValues"] = varList
        ZohoGC.enableLog(true)
        return try {
            val errParser = ChatUtils.errorParser
            val wrappedCall = remoteDataHandler
            // Writes into the shared params map, so the language stays set for later calls.
            params["language"] = ZDUtil.selectedLanguage!!.code
            // Null values are dropped from params and tokenParams before copying, because the
            // target maps take only non-null values.
            val rawResult = wrappedCall.initiateChat(HashMap<String, Any>(params.filterValues { it != null } as Map<String, Any>), HashMap<String, Any>(map as Map<String, Any>), HashMap<String, Any>(tokenParams.filterValues { it != null } as Map<String, Any>))
            val parsed = errParser.parseErrorResult(rawResult)
            // Every parse failure is replaced by the same generic ChatException, so the parser's
            // own error is not passed on.
            if (parsed.isFailure) {
                return Result.failure(ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))
            }
            val session = parsed.getOrNull() as ZDGCSession?
                ?: return Result.failure(ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))

            val entity = ZDGCSessionEntity().apply {
                // Prefers id and falls back to sessionId when id is empty; for example, id "" and
                // sessionId "s1" give "s1".
                this.sessionId = if (session.id.isEmpty()) session.sessionId else session.id
                this.appId = botId
                this.isInitiated = true
                this.scopeId = session.scopeId
                val user = session.user
                this.type = user?.get("type")?.asString ?: ""
                this.wmsId = user?.get("wmsId")?.asString ?: ""
            }

            sessionId = if (session.id.isEmpty()) session.sessionId else session.id
            val responseMessages = ArrayList<Any?>().apply {
                // Each entry is parsed with the resolved sessionId, so the field must be assigned
                // before this loop.
                session.data?.forEach { hashtable ->
                    add(parseMessage(hashtable as Hashtable<String, Any>,
                        sessionId, botId))
                }
            }

            val sessionEntity = entity
            // Caching the entity first lets the loadSessionEntity call inside updateSessionState
            // return it without a database read.
            this.sessionEntity = sessionEntity

            newChatDataStore.updateSessionIdByAppId(sessionEntity.sessionId, botId)
            val sid = this.sessionEntity?.sessionId
            com.zoho.gc.gc_base.ZDUtil.sessionId = sid
            val language = ZDUtil.selectedLanguage
            if (language != null) {
                val selectedLanguage = SelectedLanguage()
                selectedLanguage.sessionId = sessionEntity.sessionId
                selectedLanguage.code = ZDUtil.selectedLanguage!!.code
                selectedLanguage.language = ZDUtil.selectedLanguage!!.displayName
                selectedLanguage.appId = botId
                this.newChatDataStore.insertSelectedLanguage(selectedLanguage)
            }
            updateSessionState()
            Result.success(Pair(sessionEntity, responseMessages))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reloads the session and pushes its id into the global utilities. When a stored language code
     * is non-empty, it also restores the selected language and sets the locale from that code. It
     * then decides whether to publish the session or only clear the re-init flag.
     */
    fun updateSessionState() {
        sessionEntity = loadSessionEntity()
        if (sessionEntity != null) {
            com.zoho.gc.gc_base.ZDUtil.sessionId = (sessionEntity!!).sessionId
            val selectedLang = newChatDataStore.getSelectedLanguage(appId)
            if (selectedLang != null) {
                if (selectedLang.code != null && selectedLang.code!!.isNotEmpty()) {
                    ZDUtil.selectedLanguage = ZDLanguage(selectedLang.code, selectedLang.language)
                    com.zoho.gc.gc_base.ZDUtil.locale = Locale(selectedLang.code!!)
                }
            }
        }
        // A pending re-init request is consumed instead of publishing the session
        if (ChatPreferences.reinitVisibility.value == true) {
            ChatPreferences.reinitVisibility.postValue(false)
        } else {
            // postValue delivers the value on the main thread later, so observers may see it after
            // this method returns; with no session they get DefaultChatState.
            sessionLiveData.postValue(sessionEntity?.let { ChatScreen(it) } ?: DefaultChatState())
        }
    }
}
