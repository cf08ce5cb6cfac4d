/*
 * Finds or creates the chat session for one app id and publishes it to the UI. restoreSession
 * looks first at the in-memory session, then at the Room sessions table. If neither has one, it
 * asks the host's token hook for a context and calls initiateSession. initiateSession creates the
 * session through ChatService, maps the reply to a ZDGCSessionEntity and builds Message objects
 * from it. The session field, _sessionState and the global ZDUtil.sessionId all hold the current
 * session.
 */
package com.zoho.answerbot.usecases

import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase

import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.chat.util.AnswerBotResponseParser
import com.zoho.answerbot.chat.util.ChatUtil
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.answerbot.chat.exceptions.ChatException
import com.zoho.answerbot.chat.DefaultChatItem
import com.zoho.answerbot.chat.ChatScreen
import com.zoho.answerbot.chat.ChatItem
import com.zoho.answerbot.network.ChatService
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatSessionManager(
    private val appId: String,
    private val sessionStore: AnswerBotSessionStore,
    private val newChatDataStore: NewChatDataStoreInterface,
    private val isBot: Boolean,
    private val integOrgId: String,
    private val ioDispatcher: CoroutineDispatcher,
    private val network: ChatService,
) {
    /**
     * Runs the persistence jobs that restoreSession launches. Those jobs are not awaited, so
     * restoreSession may return before the session and messages are stored.
     */
    private val scope = CoroutineScope(ioDispatcher)
    /**
     * Cached session. restoreSession reuses it when it is non-null, and initiateSession replaces
     * it only on success.
     */
    var session: ZDGCSessionEntity? = null

    /**
     * Starts as DefaultChatItem and becomes ChatScreen once a session is found or created. It
     * keeps its value when creation fails.
     */
    val _sessionState = MutableLiveData<ChatItem>(DefaultChatItem())

    suspend fun initiateSession(context: HashMap<String, Any?>?): Result<Pair<ZDGCSessionEntity, ArrayList<Message>>> {
        // The header map passed to createSession is always empty.
        val header = HashMap<String, Any?>()
        return try {
            val payLoad = HashMap<String, Any?>().apply {
                // The same appId is sent as botId when isBot is true and as flowId otherwise.
                if (isBot) put("botId", appId) else put("flowId", appId)
                put("orgId", integOrgId)
            }
            val createSessionResult = AnswerBotResponseParser.parseErrorResponse(network.createSession(payLoad, header, context))
            // A failed parse result and a successful null result both become ChatException. The
            // catch below turns that into Result.failure, so these cases do not escape as
            // exceptions.
            val session = createSessionResult.getOrElse { throw ChatException("SOMETHING_WENT_WRONG", "ERROR", 0) }
                ?: throw ChatException("SOMETHING_WENT_WRONG", "ERROR", 0)

            val mapped = ZDGCSessionEntity().apply {
                // The reply's id is used unless it is empty, in which case its sessionId is used.
                sessionId = session.id.ifEmpty { session.sessionId }
                this.appId = this@ChatSessionManager.appId
                scopeId = session.scopeId

                this.isInitiated = true
                val user = session.user
               // A missing user, or a missing type or wmsId key, leaves an empty string.
               this.type = user?.get("type")?.asString.orEmpty()
               this.wmsId  = user?.get("wmsId")?.asString.orEmpty()
            }

            val messages = ArrayList<Message>().apply {
                session.data?.forEach { m ->
                    val msg = ChatUtil.toMessage(m, mapped.sessionId, appId)
                    val chat = msg.chat
                    // Each message's createdTime is overwritten with the current UTC time in
                    // ISO-8601 form with milliseconds. It takes the clock at parse time, not a
                    // time from the reply.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    chat.createdTime = dateFormat.format(calendar.time)
                    add(msg)
                }
            }

            // The session is cached only after every message is built, so an exception above
            // leaves the earlier session untouched.
            this.session = mapped
            Result.success(mapped to messages)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun restoreSession() {
        // The database is read only when no session is cached yet.
        session = session ?: run {
            val sessionDao = sessionStore.dao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1)
            query.bindString(1, appId)
            val database: RoomDatabase = sessionDao.database as ZDGCDatabase
            // Room throws here if a suspending transaction is open on this thread.
            database.assertNotSuspendingTransaction()
            val cursor = database.query(query, null)
            try {
                // Each lookup throws if the column is missing from the result set.
                val sessionIdIndex = getColumnIndexOrThrow(cursor, "sessionId")
                val isInitiatedIndex = getColumnIndexOrThrow(cursor, "isInitiated")
                val scopeIdIndex = getColumnIndexOrThrow(cursor, "scopeId")
                val appIdIndex = getColumnIndexOrThrow(cursor, "appId")
                val wmsIdIndex = getColumnIndexOrThrow(cursor, "wmsId")
                val typeIndex = getColumnIndexOrThrow(cursor, "type")
                val statusIndex = getColumnIndexOrThrow(cursor, "status")
                if (cursor.moveToFirst()) {
                    ZDGCSessionEntity().apply {
                        // Every text column goes through !!, so a NULL in any of them throws
                        // NullPointerException out of restoreSession.
                        sessionId = (if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex))!!
                        isInitiated = cursor.getInt(isInitiatedIndex) != 0
                        scopeId = (if (cursor.isNull(scopeIdIndex)) null else cursor.getString(scopeIdIndex))!!
                        appId = (if (cursor.isNull(appIdIndex)) null else cursor.getString(appIdIndex))!!
                        wmsId = (if (cursor.isNull(wmsIdIndex)) null else cursor.getString(wmsIdIndex))!!
                        type = (if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex))!!
                        status = (if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex))!!
                    }
                } else {
                    // With no row, session stays null and the code falls through to creating a new
                    // session.
                    null
                }
            } finally {
                // Runs in finally, so the cursor and pooled query are freed even when reading a
                // column throws.
                cursor.close()
                query.release()
            }
        }

        val storedSession = session
        if (storedSession != null) {
            // The global ZDUtil.sessionId is set before the UI state is posted.
            ZDUtil.sessionId = storedSession.sessionId
            _sessionState.postValue(ChatScreen(storedSession))
            return
        }

        // The host app supplies the session context through its token hook, if one is registered.
        val context = suspendCoroutine<HashMap<String, Any?>?> { cont ->
            if (ZInternalUtil.tokenHookMap.containsKey(appId)) {
                // restoreSession stays suspended until the continuation passed inside
                // TokenHookCallback is resumed.
                ZInternalUtil.tokenHookMap[appId]!!.invoke(TokenHookCallback(cont, 1))
            } else {
                // Without a registered hook, the session is created with a null context.
                cont.resume(null)
            }
        }
        val result = initiateSession(context)
        if (result.isSuccess) {
            // initiateSession has already stored its result in session, so this is the same entity
            // as pair.first.
            val initiatedSession = session
            ZDUtil.sessionId = initiatedSession?.sessionId
            val pair = result.getOrNull()
            if (pair != null) {
                _sessionState.postValue(ChatScreen(initiatedSession!!))
                val entity = pair.first
                // The session and the messages are saved in two separate launches, with no order
                // between them.
                scope.launch(ioDispatcher) { sessionStore.saveSession(entity) }
                scope.launch(ioDispatcher) { newChatDataStore.insertMessages(pair.second) }
            }
        }
    }
}
