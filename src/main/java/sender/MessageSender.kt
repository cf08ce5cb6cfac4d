package sender

import com.google.gson.Gson
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.toChatMessage
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import config.ChatConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.io.StringReader
import android.util.JsonReader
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
 * Business messaging's message sender: builds the user's messages, sends them to the IM service (imtalk.do,
 * action chat) and marks refused ones failed, with the session wiring ChatSessionController calls
 * (registerSession, retryPendingMessages, send, submit, resubmit, skip).
 */
class MessageSender {
    var appId: String = ""
    var chatDataStore: NewChatDataStoreInterface? = null
    var stateHolder: ChatConfig? = null
    var localData: CoroutineScope? = null
    var orgId: String? = null
    var chatDb: ZDChatDb? = null
    var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /** The session's last message; a new message takes its actor and a later createdTime from it. */
    @Volatile
    var lastMessage: Message? = null

    /** Follows the session's last stored message for buildPayload. */
    suspend fun registerSession(session: ZDGCSessionEntity) {
        scope.launch {
            chatDataStore!!.getLastMessage(session.sessionId, appId).collectLatest { lastMessage = it }
        }
    }

    /** Sends again the session's messages still queued (a send cut short before the service answered). */
    suspend fun retryPendingMessages(session: ZDGCSessionEntity) {
        chatDataStore!!.getMessageList(session.sessionId, appId)
            .filter { it.chat.status == "QUEUED" }
            .forEach { buildMessageParams(it, session) }
    }

    suspend fun send(text: String, session: ZDGCSessionEntity): Result<Message?> = sendTextInput(text, session)

    suspend fun submit(message: Message, session: ZDGCSessionEntity): Result<Message?> = routeMessage(message, session)

    suspend fun resubmit(message: Message, session: ZDGCSessionEntity): Result<Message?> = buildMessageParams(message, session)

    /** Skips the message's step at the service (imtalk.do, action skip). */
    suspend fun skip(message: Message, session: ZDGCSessionEntity): Result<Any?> {
        return try {
            val headers = suspendCoroutine<HashMap<String, String>> { continuation ->
                if (ZInternalUtil.tokenHookMap.containsKey(appId)) {
                    ZInternalUtil.tokenHookMap[appId]!!.invoke(TokenHookCallback(continuation, 3))
                } else {
                    continuation.resume(HashMap())
                }
            }
            val config = stateHolder as ChatConfig
            val params = hashMapOf<String, Any>("sessionId" to session.sessionId)
            params["appId"] = config.appId
            params["integOrgId"] = config.integOrgId
            params["integOrgType"] = config.integOrgType
            params["messageId"] = message.chat.messageId
            params["action"] = "skip"
            @Suppress("UNCHECKED_CAST")
            AttachmentUtils.resultParser.parseResult(config.networkInterface.skipChat(params, headers as HashMap<String, Any>))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Build a text message from raw user input.
     * Escapes backslashes and quotes before placing the text in JSON.
     */
    fun buildTextMessage(text: String, sessionData: ZDGCSessionEntity): Message {
        // Backslashes must be escaped before quotes; in the other order the backslash added for
        // each quote would be doubled. Example: a"b\ becomes a\"b\\.
        val sanitized = text
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
        val json = """{"message":"${sanitized}"}"""
        val payload = buildPayload("TEXT", json)
        return payload.toChatMessage(sessionData.sessionId, appId)
    }

    /**
     * Send a message with a text and one attachment id.
     */
    suspend fun sendTextMessage(
        sessionData: ZDGCSessionEntity,
        msg: Message,
        text: String,
        userMsgId: String
    ): Result<Message> {
        val meta = HashMap<String, Any>()
        // A single attachment id, sent as an array.
        meta["attachments"] = arrayOf(userMsgId)
        meta["message"] = text
        return sendMessage(msg, sessionData, meta, fromListing = false)
    }

    /**
     * Core dispatch function for sending messages to chat server.
     * Queues the send on the task queue and waits for the sent message.
     */
    suspend fun sendMessage(
        msg: Message,
        sessionData: ZDGCSessionEntity,
        meta: HashMap<String, Any>,
        fromListing: Boolean
    ): Result<Message> {
        // The message is stored, sent and, when the service refuses it, marked failed here in order.
        if (!fromListing) {
            chatDataStore!!.insertMessage(msg)
        }
        return try {
            val response = sendToServer(meta, sessionData) as Response<*>
            val result = AttachmentUtils.resultParser.parseResult(response)
            if (result.isSuccess) {
                // The service answers with the message as it keeps it: the submitted copy is stored again under its id,
                // index, status and display text (a reload of the conversation may have stored it already), so it shows
                // as sent, in its place.
                @Suppress("UNCHECKED_CAST")
                val kept = (result.getOrNull() as Hashtable<String, Any>).toChatMessage(msg.chat.sessionId, appId).chat
                chatDataStore!!.deleteChat(msg.chat)
                msg.chat.messageId = kept.messageId
                msg.chat.index = kept.index
                msg.chat.status = kept.status
                msg.chat.message = kept.message
                msg.chatLayouts.forEach { it.messageId = kept.messageId }
                chatDataStore!!.insertMessage(msg)
                Result.success(msg)
            } else {
                markMessageFailed(msg)
                Result.failure(result.exceptionOrNull() ?: ChatCodedException("SOMETHING_WENT_WRONG", "ERROR", 0))
            }
        } catch (e: Exception) {
            markMessageFailed(msg)
            Result.failure(e)
        }
    }

    /**
     * Build the reply to a layout message from the user's selection or input and send it.
     * Returns a success with null when nothing is sent or the sent result is not reported.
     */
    suspend fun routeInputMessage(msg: Message, sessionData: ZDGCSessionEntity): Result<Message?> {
        val chat = msg.chat
        val chatLayouts = msg.chatLayouts
        val layouts = msg.layouts
        val combined = msg.combineLayout()

        // Layouts whose selected element ids are sent unchanged
        val needsMediaUpload = layouts.any {
            val json = ZDUtil.safeParseJson(it.content)
            it.type == "AUDIO" ||
                it.type == "VIDEO" ||
                it.type == "IMAGE" ||
                it.type == "EMOJI" ||
                it.type == "URL_BUTTON" ||
                (it.type == "BUTTON" && json?.optString("action") != "SKIP")
        }

        // Card layouts take this path only when no media layout is present; their selected ids are
        // then cut at the first underscore.
        val useIM = !needsMediaUpload && layouts.any { it.type == "CARD" }

        // INPUT layouts are handled only when no media or card layout is present.
        val needsFileUpload = !useIM && !needsMediaUpload &&
            layouts.any { it.type == "INPUT" }

        val meta = HashMap<String, Any>()
        val appId = appId

        when {
            needsMediaUpload || useIM -> {
                val selections = ArrayList<String>()
                for (layout in chatLayouts.filter { it.isSelected }) {
                    var id = layout.id
                    if (!needsMediaUpload) {
                        // Example: "card7_2" becomes "card7".
                        id = id.split("_").first()
                    }
                    selections.add(id)
                }

                // With nothing selected no message is built and the call ends with success(null).
                if (selections.isNotEmpty()) {
                    meta["selectedElementIds"] = selections
                    val layoutRows = msg.chat.typeObject
                    val tree = ZDUtil.safeParseJson(layoutRows)
                    val rows = tree?.optJSONArray("rows") ?: JSONArray()

                    // Keep only the selected columns of every row
                    val result = JSONObject()
                    val resultArr = JSONArray()
                    // All selected columns from every row go into this one row object; its
                    // arrangement is that of the last row with a selected column.
                    var sel = JSONObject()
                    result.put("rows", resultArr)
                    resultArr.put(0, sel)

                    val cards = JSONArray()
                    sel.put("columns", cards)

                    repeat(rows.length()) {
                        val row = rows.optJSONObject(it)
                        val cols = row?.optJSONArray("columns")
                        val arrangement = rows.optJSONObject(it)?.optString("arrangement")

                        repeat(cols?.length() ?: 0) {
                            val col = cols?.optJSONObject(it)
                            val colId = col?.optString("id") ?: ""
                            if (selections.contains(colId)) {
                                sel.put("arrangement", arrangement)
                                cards.put(cards.length(), col)
                            }
                        }
                    }

                    val payload = buildPayload(
                        key = chat.type,
                        json = result.toString()
                    )
                    val rebuilt = payload.toChatMessage(chat.sessionId, appId)
                    // The rebuilt message holds only selected columns, so all of its layouts are
                    // marked selected.
                    rebuilt.chatLayouts.forEach { it.isSelected = true }
                    return sendMessage(rebuilt, sessionData, meta, fromListing = false)
                }
            }

            needsFileUpload -> {
                // combined must hold an INPUT entry whenever layouts do; otherwise this throws.
                val inputEntry = combined.firstOrNull { it.first.type == "INPUT" }!!
                val layout = inputEntry.first
                val selected = inputEntry.second

                val inputJson = ZDUtil.safeParseJson(layout.content)
                // getString throws JSONException when "type" is missing, so every INPUT content
                // needs it.
                val inputType = inputJson?.getString("type") ?: ""

                if (inputType == "FILE" || inputType == "LOCATION") {
                    if (inputType == "FILE") {
                        val attachments = ArrayList<String>()
                        val data = Gson().fromJson(selected.value, HashMap::class.java)
                        // Without an attachmentId nothing is sent and the call returns
                        // success(null).
                        if (data!!.containsKey("attachmentId")) {
                            val attachmentId = data["attachmentId"].toString()
                            attachments.add(attachmentId)
                            meta["attachments"] = attachments
                            meta["message"] = ""
                            val filePath = data["path"].toString()
                            val file = File(filePath)
                            val mimeCategory = AttachmentUtils.getMimeCategory(filePath)
                            val name = file.name
                            // Escape backslashes and quotes so path and name stay inside their JSON strings
                            val safePath = filePath.replace("\\", "\\\\").replace("\"", "\\\"")
                            val safeName = name.replace("\\", "\\\\").replace("\"", "\\\"")
                            val typeObj = """{"type":"$mimeCategory",""" +
                                """"url":"$safePath",""" +
                                """"name":"$safeName",""" +
                                """"attachmentId":"$attachmentId"}"""
                            val payload = buildPayload(
                                key = "ATTACHMENT",
                                json = typeObj
                            )
                            payload["displayMessage"] = ""
                            val attachmentMsg = payload.toChatMessage(sessionData.sessionId, appId)
                            return sendMessage(attachmentMsg, sessionData, meta, fromListing = false)
                        }
                    } else {
                        meta["message"] = selected.value
                        // Example: "12.97,77.59" gives latitude 12.97 and longitude 77.59; with no
                        // comma both take the whole value.
                        val coords = selected.value.split(",")
                        val locationJson = """{"latitude":"${coords.first()}",""" +
                            """"longitude":"${coords.last()}"}"""
                        val payload = buildPayload(
                            key = "LOCATION",
                            json = locationJson
                        )
                        val locMsg = payload.toChatMessage(sessionData.sessionId, appId)
                        sendMessage(locMsg, sessionData, meta, fromListing = false)
                    }
                } else {
                    val util = com.zoho.desk.conversation.chat.util.ZDUtil
                    if (util.inputValidation(selected.value ?: "", inputType)) {
                        meta["message"] = selected.value
                        val rebuilt = buildTextMessage(selected.value, sessionData)
                        return sendMessage(rebuilt, sessionData, meta, fromListing = false)
                    } else {
                        val errMsg: String = util.validationErrorMessage(
                            selected.value,
                            inputType
                        )
                        // The error task runs on its own IO scope rather than the caller's, so it
                        // goes on if the caller is cancelled.
                        // The error task marks the message failed with the validation text.
                        CoroutineScope(Dispatchers.IO).launch {
                            msg.chat.status = "ERROR"
                            msg.chat.message = errMsg
                            chatDataStore!!.insertMessage(msg)
                        }
                        // Callers can tell a validation failure by the cause message
                        // INPUT_VALIDATION_FAILED.
                        return Result.failure(
                            Exception("validation failed", Throwable("INPUT_VALIDATION_FAILED"))
                        )
                    }
                }
            }
        }
        return Result.success(null)
    }

    /**
     * Send a simple text input (convenience wrapper).
     */
    suspend fun sendTextInput(
        text: String,
        sessionData: ZDGCSessionEntity
    ): Result<Message> {
        val msg = buildTextMessage(text, sessionData)
        val meta = hashMapOf<String, Any>("message" to text)
        return sendMessage(msg, sessionData, meta, fromListing = false)
    }

    /**
     * Build the payload with proper message structure.
     * Sets status, display message, actor info (last incoming actor or end user), timestamp, and content.
     */
    fun buildPayload(key: String, json: String): Hashtable<String, Any> {
        val gson = Gson()
        val toReturn = Hashtable<String, Any>()

        toReturn["status"] = "SUBMITTED"
        toReturn["displayMessage"] = ""
        toReturn["type"] = key

        // Build actor info from the last message when it is incoming
        val actorInfo = HashMap<String, Any>()
        // Actor fields copy the last
        // message's actor only when it is incoming; otherwise the sender is the end user with
        // service IM_TALK.
        actorInfo["photoUrl"] = if (lastMessage?.chat?.direction == "in") {
            (lastMessage?.actor?.photoUrl) ?: ""
        } else {
            ""
        }
        actorInfo["service"] = if (lastMessage?.chat?.direction == "in") {
            (lastMessage?.actor?.service) ?: ""
        } else {
            "IM_TALK"
        }
        actorInfo["name"] = if (lastMessage?.chat?.direction == "in") {
            (lastMessage?.actor?.name) ?: ""
        } else {
            ""
        }
        actorInfo["id"] = if (lastMessage?.chat?.direction == "in") {
            (lastMessage?.actor?.id) ?: ""
        } else {
            ""
        }
        actorInfo["type"] = if (lastMessage?.chat?.direction == "in") {
            (lastMessage?.actor?.type) ?: ""
        } else {
            "END_USER"
        }

        toReturn["actor"] = actorInfo

        // Created time of the last message, or the current UTC time
        val createdTime = lastMessage?.chat?.createdTime ?: run {
            val lastFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            lastFormat.timeZone = TimeZone.getTimeZone("UTC")
            lastFormat.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
        }

        // Generate UTC timestamp
        val dateFormatGmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")
        val utcTime = dateFormatGmt.format(
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        )

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        var date = sdf.parse(createdTime) ?: Date()
        val now = sdf.parse(utcTime) ?: Date()
        val cal = Calendar.getInstance()
        // Use the later of both times; on a tie move one millisecond ahead
        if (!date.after(now)) {
            if (now.after(date)) {
                date = now
            } else {
                cal.time = date
                cal.add(Calendar.MILLISECOND, 1)
                date = cal.time
            }
        }
        // Always 2 seconds past the chosen time, so the new createdTime is later than the last
        // message's. Example: last 10:00:00.000 and now 09:59:59.000 give 10:00:02.000; equal
        // times give 10:00:02.001.
        cal.time = date
        cal.add(Calendar.SECOND, 2)

        // sdf both parses and formats, so the result keeps the same text form as its inputs.
        toReturn["createdTime"] = sdf.format(cal.time)

        val reader = JsonReader(StringReader(json))
        reader.setLenient(true)

        // Content sits under the lowercased type, e.g. "TEXT" under "text".
        toReturn[key.lowercase()] = gson.fromJson(json, Map::class.java)
        toReturn["direction"] = "in"
        // The id is the current time in milliseconds, so payloads built in the same millisecond
        // share it.
        toReturn["id"] = Date().time.toString()

        return toReturn
    }

    /**
     * Build the send parameters of an existing message by its type and send it again.
     */
    suspend fun buildMessageParams(
        payload: Message,
        sessionData: ZDGCSessionEntity
    ): Result<Message> {
        val meta = HashMap<String, Any>()

        // Resends go with fromListing = true, unlike first sends.
        when (payload.chat.type) {
            "ATTACHMENT" -> {
                val files = ArrayList<String>()
                val jsonObject = ZDUtil.safeParseJson(payload.chat.typeObject)

                // optString gives "" for a missing key, so an absent id adds no attachments and
                // meta stays empty.
                val attachmentId = jsonObject?.optString("attachmentId")?.takeIf { it.isNotEmpty() }

                attachmentId?.let { files.add(it) }

                if (files.isNotEmpty()) {
                    meta["attachments"] = files
                    meta["message"] = ""
                }

                return sendMessage(payload, sessionData, meta, fromListing = true)
            }

            "LOCATION" -> {
                val json = ZDUtil.safeParseJson(payload.chat.typeObject)
                val lat = json?.optString("latitude") ?: ""
                val lon = json?.optString("longitude") ?: ""
                meta["message"] = "$lat,$lon"
                return sendMessage(payload, sessionData, meta, fromListing = true)
            }

            "LAYOUT" -> {
                // Must match the needsMediaUpload rule in routeInputMessage.
                val needsMediaUpload = payload.layouts.any {
                    val jsonOptional = ZDUtil.safeParseJson(it.content)
                    it.type == "AUDIO" ||
                        it.type == "VIDEO" ||
                        it.type == "IMAGE" ||
                        it.type == "EMOJI" ||
                        it.type == "URL_BUTTON" || (
                            it.type == "BUTTON" &&
                                jsonOptional?.optString("action") != "SKIP"
                            )
                }

                val selectedIds = payload.chatLayouts
                    .filter { it.isSelected }
                    .map { if (!needsMediaUpload) it.id.split("_").first() else it.id }

                if (selectedIds.isNotEmpty()) {
                    meta["selectedElementIds"] = selectedIds
                }

                return sendMessage(payload, sessionData, meta, fromListing = true)
            }

            else -> {
                val json = ZDUtil.safeParseJson(payload.chat.typeObject)
                // optString gives "" for a missing key, so msg is null only when typeObject does
                // not parse.
                val msg = json?.optString("message")

                if (msg != null) {
                    meta["message"] = msg
                    return sendMessage(payload, sessionData, meta, fromListing = true)
                } else {
                    meta["message"] = ""
                    return sendMessage(payload, sessionData, meta, fromListing = true)
                }
            }
        }
    }

    /**
     * Route a message through the input pipeline.
     */
    suspend fun routeMessage(
        msg: Message,
        sessionData: ZDGCSessionEntity
    ): Result<Message?> = routeInputMessage(msg, sessionData)

    /**
     * Send a chat message to the server with the token hook's headers.
     */
    suspend fun sendToServer(
        body: HashMap<String, Any>,
        entity: ZDGCSessionEntity
    ): Any? {
        val headers = suspendCoroutine<HashMap<String, String>> { continuation ->
            val tokenHookMap = ZInternalUtil.tokenHookMap
            val appKey = appId
            // Without a token hook registered for the app id, the request goes out with empty
            // headers.
            if (tokenHookMap.containsKey(appKey)) {
                ZInternalUtil.tokenHookMap[appKey]!!.invoke(TokenHookCallback(continuation, 3))
            } else {
                continuation.resume(HashMap())
            }
        }
        val config = stateHolder as ChatConfig
        val params = hashMapOf<String, Any>("sessionId" to entity.sessionId)
        params["appId"] = config.appId as String
        params["integOrgId"] = config.integOrgId as String
        params["integOrgType"] = config.integOrgType as String
        params["action"] = "chat"
        return (config.networkInterface as ZDASAPGCNetworkInterface).sendChatMessage(params, body, headers as HashMap<String, Any>)
    }

    /**
     * Mark a message as failed and store it.
     */
    fun markMessageFailed(message: Message) {
        val dataStore = chatDataStore!!
        // The status becomes ERROR and the text is replaced by the localized label before the
        // message is stored.
        message.chat.status = "ERROR"
        val chat = message.chat
        val label = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
        chat.message = label
        dataStore.insertMessage(message)
    }
}
