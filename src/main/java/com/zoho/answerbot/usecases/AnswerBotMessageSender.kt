/*
 * Sends a user's text to the answer bot and stores the outcome. sendTextMessage builds a pending
 * end-user message with createMessageTable. sendMessage stores that message, then postMessage asks
 * the app id's token hook for headers and posts the body through ChatService.uploadFile. The
 * response is read by AnswerBotResponseParser. On success, each returned item becomes a Message
 * that is written against the sent message's id. On failure, the sent message is stored again with
 * status ERROR. All four fields are set by the constructor and cast back to their real types where
 * they are used, so they must be set before any send.
 */
package com.zoho.answerbot.usecases

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.zoho.answerbot.chat.exceptions.ChatException
import com.zoho.answerbot.chat.util.AnswerBotResponseParser
import com.zoho.answerbot.chat.util.ChatUtil
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.answerbot.network.ChatService
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The answer bot's message sender: a message is stored, posted to the bot's chat call and the
 * bot's answers stored in its place.
 */
@Suppress("UNCHECKED_CAST")
class AnswerBotMessageSender {

    /**
     * Sent as the orgId query parameter; postMessage casts it to String.
     */
    @JvmField
    var integOrgId: Any? = null

    /**
     * Used as botId, as the token hook key and as the app id of every Message built here; each use
     * casts it to String.
     */
    @JvmField
    var appId: Any? = null

    /**
     * The ChatService whose uploadFile carries every post.
     */
    @JvmField
    var network: Any? = null

    /**
     * The NewChatDataStoreInterface that holds the sent message and the bot's answers.
     */
    @JvmField
    var newChatDataStore: Any? = null

    /**
     * Read by sendMessage and postMessage.
     */
    constructor(
        appId: String,
        integOrgId: String,
        network: ChatService,
        newChatDataStore: NewChatDataStoreInterface,
        ioDispatcher: CoroutineDispatcher
    ) {
        this.appId = appId
        this.integOrgId = integOrgId
        this.network = network
        this.newChatDataStore = newChatDataStore
        CoroutineScope(ioDispatcher)
    }

    companion object {
        @JvmStatic
        fun createMessageTable(type: String, typeObject: String): Hashtable<String, Any> {
            val gson = Gson()
            val item = Hashtable<String, Any>()
            item["status"] = "SUBMITTED"
            item["displayMessage"] = ""
            item["type"] = type
            val actor = HashMap<String, Any>()
            actor["photoUrl"] = ""
            actor["service"] = "IM_TALK"
            actor["name"] = ""
            actor["id"] = ""
            actor["type"] = "END_USER"
            item["actor"] = actor
            val simpleDateFormat0 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            simpleDateFormat0.timeZone = TimeZone.getTimeZone("UTC")
            val date0 = simpleDateFormat0.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = simpleDateFormat.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
            val uiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // Both stamps are the current UTC time. Parsing and then formatting with uiDateFormat
            // uses the same default zone, so the text keeps its clock value.
            var sentDate = uiDateFormat.parse(date0) ?: Date()
            val systemDate = uiDateFormat.parse(date) ?: Date()
            val cal = Calendar.getInstance()
            // A later system stamp wins, and equal stamps get 1 ms added. Either way createdTime
            // ends 2 s ahead. For example, two equal stamps of 10:00:00.000 become 10:00:02.001.
            if (sentDate.after(systemDate)) {
            } else if (systemDate.after(sentDate)) {
                sentDate = systemDate
            } else {
                cal.time = sentDate
                cal.add(Calendar.MILLISECOND, 1)
                sentDate = cal.time
            }
            cal.time = sentDate
            cal.add(Calendar.SECOND, 2)
            sentDate = cal.time
            val createdTime = uiDateFormat.format(sentDate)
            item["createdTime"] = createdTime
            // A TEXT message gets a "text" key holding the typeObject JSON parsed into a map.
            item[type.lowercase(Locale.ROOT)] = gson.fromJson(typeObject, MutableMap::class.java) as Map<String, Any>
            item["direction"] = "in"
            // The id is the current epoch time in milliseconds, as text.
            item["id"] = (Date().time.toString())
            return item
        }
    }

    /**
     * A new message is stored before the request so it exists even if the call fails. A
     * retry skips the insert because the message is already stored.
     */
    suspend fun sendMessage(
        message: Message,
        map: HashMap<String, Any>,
        isRetry: Boolean
    ): Result<ArrayList<Message>> {
        val sentChat: Chat = message.chat
        // The id each bot answer is written against by updateChat.
        val messageId: String = sentChat.messageId
        if (!isRetry) {
            val msgs = arrayListOf(message)
            val store = newChatDataStore as NewChatDataStoreInterface
            store.insertMessages(msgs)
        }
        return try {
                        val response = postMessage(sentChat.sessionId, map)
            val result = AnswerBotResponseParser.parseErrorResponse(response)
            if (result.isSuccess) {
                val data = result.getOrNull()
                if (data != null) {
                    // The body's "data" must be a list of Gson maps. A missing key or another
                    // shape throws, and the catch below then marks the message ERROR.
                    val msgMapList = data["data"] as ArrayList<LinkedTreeMap<String, Any>>
                    val botMsgList = ArrayList<Message>()
                    for (msgMap in msgMapList) {
                        val msg = ChatUtil.toMessage(
                            Hashtable(msgMap), sentChat.sessionId, appId as String
                        )
                        val chat = msg.chat
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        val date = simpleDateFormat.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
                        // Each answer's createdTime is replaced with the current UTC time in the
                        // same pattern createMessageTable uses.
                        chat.createdTime = date
                        botMsgList.add(msg)
                        val store = newChatDataStore as NewChatDataStoreInterface
                        store.updateChat(msg, messageId)
                    }
                    Result.success(botMsgList)
                } else {
                    // A successful result with a null body is reported as a generic failure, and
                    // the stored message is left unchanged.
                    Result.failure(ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))
                }
            } else {
                // The sent message is stored again as ERROR with the localized "something went
                // wrong" label. The parser's ChatException, with its message, code and HTTP
                // status, is returned.
                val error: Throwable = if (result.isFailure) {
                    val store = newChatDataStore as NewChatDataStoreInterface
                    message.chat.status = "ERROR"
                    message.chat.message =
                        ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
                    store.insertMessage(message)
                    result.exceptionOrNull() ?: ChatException("SOMETHING_WENT_WRONG", "ERROR", 0)
                } else {
                    ChatException("SOMETHING_WENT_WRONG", "ERROR", 0)
                }
                Result.failure(error)
            }
        } catch (ex: Exception) {
            // Any exception from the token hook, the post, the parsing or the casts ends the same
            // way as a failed response.
            val store = newChatDataStore as NewChatDataStoreInterface
            message.chat.status = "ERROR"
            message.chat.message = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
            store.insertMessage(message)
            Result.failure(ex)
        }
    }

    /**
     * Rebuilds the request body from the stored typeObject's "message", or an empty string when it
     * is missing. It sends as a retry so the message is not inserted twice.
     */
    suspend fun resendMessage(message: Message): Result<ArrayList<Message>> {
        val map = HashMap<String, Any>()
        val typeObject = ZDUtil.safeParseJson(message.chat.typeObject)
        val text = typeObject?.optString("message")
        map["message"] = text ?: ""
        return sendMessage(message, map, true)
    }

    suspend fun sendTextMessage(text: String, sessionId: String): Result<ArrayList<Message>> {
        val map = HashMap<String, Any>()
        map["message"] = text
        // Backslashes are escaped before quotes so the added escapes stay single. For example, the
        // text a"b becomes {"message":"a\"b"}.
        val typeObject =
            "{\"message\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"
        val hashtable = createMessageTable("TEXT", typeObject)
        val msg = ChatUtil.toMessage(hashtable, sessionId, appId as String)
        return sendMessage(msg, map, false)
    }

    /**
     * The app id is used both as the token hook key and as botId.
     */
    suspend fun postMessage(
        sessionId: String,
        body: HashMap<String, Any>
    ) = run {
        val type = ZInternalUtil.ZDServiceType.GC
        // Suspends until the app id's token hook answers through TokenHookCallback. With no hook
        // registered, the post goes without extra headers.
        val headerMap = suspendCoroutine<HashMap<String, String>> { continuation ->
            val util = ZInternalUtil
            val tokenHookMap: HashMap<String, ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>> =
                util.tokenHookMap
            val appId = this.appId as String
            if (tokenHookMap.containsKey(appId)) {
                val zdHookObject: ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook> =
                    util.tokenHookMap.get(appId)!!
                zdHookObject.invoke(TokenHookCallback(continuation, 1))
            } else {
                continuation.resume(HashMap())
            }
        }
        val network = this.network as ChatService
        val map = HashMap<String, String>()
        map["botId"] = appId as String
        map["orgId"] = integOrgId as String
        // uploadFile adds sessionId to this query. The Retrofit response is returned as it is, for
        // sendMessage to parse.
        network.uploadFile(sessionId, map, body, headerMap)
    }
}
