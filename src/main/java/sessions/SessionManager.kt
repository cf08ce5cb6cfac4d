/*
 * Keeps the chat session of one app id. getSession reads it once from the sessions table and
 * caches it, createSession asks the server for a new one and stores it, and clearSession deletes
 * it. Every dependency sits in an Any? field and is cast back at each use, so a constructor
 * argument of the wrong kind fails only when a member that casts it runs. createSession goes
 * through initiateChat2, which first waits on the app's token hook for request headers, and then
 * through toEntityPair, which turns the parsed reply into an entity and messages. All three paths
 * share the cache field.
 */
package sessions

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.gc.chat.exceptions.ChatException
import com.zoho.bm.chat.pojo.ZDGCSession
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.toChatMessage
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.util.SharedCacheHolder
import com.zoho.bm.util.ZDContactInfoUtil
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.messaging.BusinessMessaging
import config.ChatConfig
import java.util.Hashtable
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Business messaging's session repository: the stored session of one bot, and a new one opened through imtalk.do.
 */
class SessionManager {

    /**
     * appId is set once and keys the session row, the token hook, the contact info and the session
     * variables; secondary is the language sent as preferences.language and may be null.
     */
    @JvmField
    val appId: Any?
    @JvmField
    var secondary: Any? = null
    /**
     * The session store: getSession reads through its dao's database, and saveSession and
     * deleteSession write and drop the row.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Message store that receives the messages of a newly created session.
     */
    @JvmField
    var dataStore: Any? = null
    /**
     * The ChatConfig passed as apiClient, which supplies the request's app id, org id, org type
     * and network interface.
     */
    @JvmField
    var flow: Any? = null
    /**
     * The last session read or created, or null. getSession returns it without touching the
     * database, createSession sets it and clearSession resets it.
     */
    @JvmField
    var cache: Any? = null

    constructor(appId: String, secondary: String?, primary: AnswerBotSessionStore?, dataStore: NewChatDataStoreInterface, apiClient: ChatConfig?) {
        this.appId = appId
        this.secondary = secondary
        this.primary = primary
        this.dataStore = dataStore
        this.flow = apiClient
    }

    /** Returns the cached session, reading it from the database on first use. */
    fun getSession(): ZDGCSessionEntity? {
        var entity: ZDGCSessionEntity? = this.cache as ZDGCSessionEntity?
        if (entity == null) {
            // Reached only on a cache miss. When no row matches, cache stays null, so every later
            // call queries again.
            val dao = (this.primary as AnswerBotSessionStore).dao
            var appId = this.appId as String

            val sql = "SELECT * FROM sessions WHERE appId=? LIMIT 1"
            val statement = RoomSQLiteQuery.acquire(sql, 1)
            statement.bindString(1, appId)
            val db = dao.database as ZDGCDatabase
            // Room's check that this blocking query is not run inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor = db.query(statement, null)
            try {
                // use closes the cursor whether or not reading throws, and getColumnIndexOrThrow
                // throws if a named column is missing.
                entity = cursor.use { cursor ->
                    val sessionId = getColumnIndexOrThrow(cursor, "sessionId")
                    val isInitiated = getColumnIndexOrThrow(cursor, "isInitiated")
                    val scopeId = getColumnIndexOrThrow(cursor, "scopeId")
                    val appName = getColumnIndexOrThrow(cursor, "appId")
                    val wmsId = getColumnIndexOrThrow(cursor, "wmsId")
                    val type = getColumnIndexOrThrow(cursor, "type")
                    val statusTxt = getColumnIndexOrThrow(cursor, "status")

                    if (cursor.moveToFirst()) {
                        val entity = ZDGCSessionEntity()
                        // A NULL in any text column makes !! throw NullPointerException, which
                        // reaches the caller of getSession.
                        entity.sessionId = (if (cursor.isNull(sessionId)) null else cursor.getString(sessionId))!!
                        // Stored as an integer: 0 is false and any other value is true.
                        entity.isInitiated = cursor.getInt(isInitiated) != 0
                        entity.scopeId = (if (cursor.isNull(scopeId)) null else cursor.getString(scopeId))!!
                        entity.appId = (if (cursor.isNull(appName)) null else cursor.getString(appName))!!
                        entity.wmsId = (if (cursor.isNull(wmsId)) null else cursor.getString(wmsId))!!
                        entity.type = (if (cursor.isNull(type)) null else cursor.getString(type))!!
                        entity.status = (if (cursor.isNull(statusTxt)) null else cursor.getString(statusTxt))!!
                        entity
                    } else {
                        null
                    }
                }
            } finally {
                // Returns the query to Room's pool even if reading throws.
                statement.release()
            }
            this.cache = entity
        }
        return entity
    }

    /**
     * Sends the initiate request and returns the network interface's raw result, which
     * createSession casts to a Retrofit Response.
     */
    suspend fun initiateChat2(): Any? {
        val holder = ZInternalUtil.ZDServiceType.GC
        // Waits for the token hook registered for this app, or continues with no token.
        var headers: HashMap<String, String>? = suspendCoroutine<HashMap<String, String>?> { safeContinuation ->
            var tokenHookMap = ZInternalUtil.tokenHookMap
            var appId = this.appId as String
            // The coroutine resumes only when the hook completes the callback, so a hook that
            // never calls back leaves the request unsent.
            if (tokenHookMap.containsKey(appId)) {
                var tokenHook = ZInternalUtil.tokenHookMap.get(appId)!!
                tokenHook.invoke(TokenHookCallback(safeContinuation, 3))
            } else {
                safeContinuation.resume(null)
            }
        }

        // The body becomes {preferences: {language}, contactInfo, sessionVariableValues}.
        var language = "language" to (this.secondary as String?)
        var languageMap = hashMapOf(language)
        var preferences = "preferences" to languageMap

        var appId2 = this.appId as String
        var contactInfo = "contactInfo" to ZDContactInfoUtil.getContactInfo(appId2)

        var sessionVariableValues = SharedCacheHolder.sharedCache
        // Uses the session variables cached for this app, or an empty list when the app has no
        // entry or its entry is null.
        var sessionVariables = if (sessionVariableValues.containsKey(appId2)) {
            sessionVariableValues.get(appId2) as ArrayList<*>? ?: ArrayList<Any?>()
        } else {
            ArrayList<Any?>()
        }

        var body = hashMapOf(
            preferences,
            contactInfo,
            "sessionVariableValues" to sessionVariables
        )

        var chatConfig = this.flow as ChatConfig

        var params = HashMap<String, Any?>()
        // These query values come from the ChatConfig, not from this manager's appId.
        params.put("appId", chatConfig.appId as String?)
        params.put("integOrgId", chatConfig.integOrgId as String?)
        params.put("integOrgType", chatConfig.integOrgType as String?)
        params.put("action", "initiate")
        var networkInterface = chatConfig.networkInterface as ZDASAPGCNetworkInterface

        // Null headers become an empty map.
        @Suppress("UNCHECKED_CAST")
        return networkInterface.initiateChat(params as HashMap<String, Any>, body as HashMap<String, Any>, (headers ?: HashMap()) as HashMap<String, Any>)
    }

    /**
     * Builds the entity to store for a just-initiated session and converts its data items into
     * chat messages tied to that session id and this manager's app id.
     */
    fun toEntityPair(session: ZDGCSession): Pair<ZDGCSessionEntity, ArrayList<Any?>> {
        val entity = ZDGCSessionEntity()
        val id = session.id
        entity.sessionId = id
        val appId = session.appId
        entity.appId = appId
        // A session that comes back from the server counts as initiated.
        entity.isInitiated = true
        val scopeId = session.scopeId
        entity.scopeId = scopeId
        val user = session.user

        // type and wmsId fall back to "" when the user object or its field is missing.
        entity.type = user?.get("type")?.asString ?: ""

        val user2 = session.user
        entity.wmsId = user2?.get("wmsId")?.asString ?: ""
        val list = arrayListOf<Any?>()
        // Each data item must be a Hashtable. A null data list gives an empty message list.
        session.data?.forEach { data ->
            list.add((data as Hashtable<String, Any>).toChatMessage(entity.sessionId, this.appId as String))
        }
        return Pair(entity, list)
    }

    /**
     * Any exception on the way, including a failed cast of the reply, comes back as a failure
     * instead of being thrown.
     */
    suspend fun createSession(): Result<ZDGCSessionEntity> {
        return try {
            val response = initiateChat2() as Response<*>
            val parsed = AttachmentUtils.resultParser.parseResult(response)
            // A failed parse with no exception attached still fails, with the generic
            // ChatException, and a null parsed result below fails the same way.
            if (parsed.isFailure) {
                return Result.failure(
                    parsed.exceptionOrNull() ?: ChatException("SOMETHING_WENT_WRONG", "ERROR", 0)
                )
            }
            val session = parsed.getOrNull() as ZDGCSession? ?: return Result.failure(
                ChatException(
                    "SOMETHING_WENT_WRONG",
                    "ERROR",
                    0
                )
            )
            val (entity, messages) = toEntityPair(session)

            // The wmsId becomes the messaging user id before anything is stored.
            BusinessMessaging.userId = (entity.wmsId)

            (this.primary as AnswerBotSessionStore).saveSession(entity)
            // The session row is saved before the messages. If the insert throws, the row stays
            // but cache is not set, so a later getSession reads the row back from the database.
            @Suppress("UNCHECKED_CAST")
            (this.dataStore as NewChatDataStoreInterface).insertMessages(messages as List<com.zoho.desk.conversation.pojo.Message>)
            this.cache = entity
            Result.success(entity)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /** Drops the kept session: its row in the session database and the cached entity (an expired session). */
    fun clearSession(session: ZDGCSessionEntity) {
        (this.primary as AnswerBotSessionStore).deleteSession(session.appId)
        // The next getSession queries the database again.
        this.cache = null
    }
}
