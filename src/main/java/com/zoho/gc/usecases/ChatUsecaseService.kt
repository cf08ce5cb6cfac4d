package com.zoho.gc.usecases

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.zoho.answerbot.usecases.AnswerBotMessageSender
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.exceptions.ChatException
import com.zoho.gc.chat.pojo.ZDGCAttachment
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.chat.util.parseMessage
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Hashtable

/**
 * The guided conversation's message service (ChatActionHandler's messageSender): a bot message's answer (the INPUT value or the selected options) is posted to the
 * session's chat call, the end user's reply and the bot's next messages are stored; skip takes the
 * step's skip target; an INPUT file is uploaded as an attachment.
 */
@Suppress("UNCHECKED_CAST")
class ChatUsecaseService(
    val appId: String,
    private val handler: ChatActionHandler,
    val dataStore: NewChatDataStoreInterface,
    private val params: HashMap<String, String>,
    val dispatcher: CoroutineDispatcher
) {
    var cachedSession: ZDGCSessionEntity? = null

    private fun session(): ZDGCSessionEntity? {
        if (cachedSession == null) cachedSession = handler.chatRepository.loadSessionEntity()
        return cachedSession
    }

    /** The answer a bot message holds: its INPUT value, else the text of its selected options. */
    private fun answerOf(message: Message): String {
        val pairs = message.combineLayout()
        pairs.firstOrNull { it.first.type == "INPUT" }?.let { (_, chatLayout) ->
            val value = chatLayout.value ?: ""
            // An uploaded file's input holds JSON with the attachment id.
            val json = ZDUtil.safeParseJson(value)
            return json?.optString("attachmentId")?.takeIf { it.isNotEmpty() } ?: value
        }
        return pairs.filter { it.second.isSelected }.joinToString(",") { (layout, _) ->
            val content = ZDUtil.safeParseJson(layout.content)
            content?.optString("value")?.takeIf { it.isNotEmpty() } ?: content?.optString("text") ?: ""
        }
    }

    suspend fun submit(message: Message): Result<List<Message>> {
        val session = session() ?: return Result.failure(ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))
        val text = answerOf(message)
        // The end user's reply shows as its own message, as the custom flow's submit stores it; an uploaded file's
        // reply is the file: an ATTACHMENT message, as business messaging builds a file input's reply.
        val path = message.combineLayout().firstOrNull { it.first.type == "INPUT" }?.second?.value
            ?.let { ZDUtil.safeParseJson(it) }?.takeIf { it.has("attachmentId") }?.optString("path")
        val reply = parseMessage(
            if (path == null) AnswerBotMessageSender.createMessageTable("TEXT", JSONObject().put("message", text).toString())
            else AnswerBotMessageSender.createMessageTable("ATTACHMENT", JSONObject().put("type", AttachmentUtils.getMimeCategory(path))
                .put("url", path).put("name", File(path).name).put("attachmentId", text).toString()),
            session.sessionId, appId
        )
        if (reply != null) {
            // The reply takes the next index after the last stored message, as the session numbers it;
            // with none it sorted first and left a gap between the bot's messages.
            reply.chat.index = dataStore.fetchLastMessage(session.sessionId, appId).firstOrNull()?.chat?.index?.plus(1)
            dataStore.insertMessage(reply)
        }
        return post(session, message) { query, headers ->
            handler.networkInterface.sendChat(query, hashMapOf("message" to text), headers)
        }.onSuccess {
            // The service took the answer: the reply leaves its submitted state ("Sending..."), with the
            // status the custom flow's submit stores its reply with (gc's status store, messageStore 0).
            if (reply != null) {
                reply.chat.status = "SAVED"
                messageStore(0, handler, reply)
            }
        }.onFailure {
            // The answer was not taken: the reply goes, and the bot message, marked ERROR, is answered again.
            if (reply != null) dataStore.deleteChat(reply.chat)
        }
    }

    /** A failed message is sent again as it stands. */
    suspend fun resubmit(message: Message): Result<List<Message>> = submit(message)

    suspend fun skip(message: Message): Result<List<Message>> {
        val session = session() ?: return Result.failure(ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))
        return post(session, message) { query, headers -> handler.networkInterface.skipChat(query, headers) }
    }

    private suspend fun post(
        session: ZDGCSessionEntity,
        message: Message,
        call: suspend (HashMap<String, Any>, HashMap<String, Any>) -> retrofit2.Response<Hashtable<String, Any>>
    ): Result<List<Message>> {
        return try {
            val headers = HashMap<String, Any>()
            (ChatUtils.awaitTokenHook(appId) as? Map<String, Any>)?.let { headers.putAll(it) }
            val query = HashMap<String, Any>(params)
            query["sessionId"] = session.sessionId
            val result = ChatUtils.errorParser.parseErrorResult(call(query, headers))
            val data = result.getOrElse {
                markError(message)
                return Result.failure(it)
            }
            val items = data["data"] as List<LinkedTreeMap<String, Any>>? ?: emptyList()
            Result.success(items.mapNotNull { parseMessage(Hashtable(it), session.sessionId, appId) })
        } catch (ex: Exception) {
            markError(message)
            if (ex is UnknownHostException) Result.failure(ex) else Result.failure(ChatException(ex.message, "", 0))
        }
    }

    private fun markError(message: Message) {
        message.chat.status = "ERROR"
        dataStore.updateChat(message.chat)
    }

    /** A message the service answered with is kept in the chat store. */
    fun handleMessage(message: Message) {
        dataStore.insertMessage(message)
    }

    /**
     * Only the first INPUT layout is changed. It is marked selected only when the value is
     * non-empty. All layouts are written back even when none is INPUT, and an empty layout list
     * writes nothing.
     */
    fun updateInputLayout(message: Message, s: String) {
        val chatLayouts = message.chatLayouts
        if (!chatLayouts.isEmpty()) {
            var inputLayout: Pair<Layout, ChatLayout>? = null
            for (p in message.combineLayout()) {
                if (p.first.type == "INPUT") {
                    inputLayout = p
                    break
                }
            }
            inputLayout?.let {
                val layout = it.second
                layout.value = s
                layout.isSelected = s.isNotEmpty()
            }
            dataStore.updateChatLayout(chatLayouts)
        }
    }

    /**
     * After a successful upload, the input layout stores JSON with progress 100, the attachment
     * id, the local path and the type.
     */
    suspend fun uploadAttachment(message: Message, path: String): Result<Pair<Message, ZDGCAttachment>> {
        val session = session() ?: return Result.failure(ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))
        return try {
            val file = File(path)
            val headers = HashMap<String, Any>()
            (ChatUtils.awaitTokenHook(appId) as? Map<String, Any>)?.let { headers.putAll(it) }
            val query = hashMapOf<String, Any>("sessionId" to session.sessionId)
            query["orgId"] = params["orgId"] ?: ""
            query["attachmentType"] = "inference"
            // The file name is URL-encoded as UTF-8, e.g. "a b.png" becomes "a+b.png".
            val part = MultipartBody.Part.createFormData(
                "file", URLEncoder.encode(file.name, "utf-8"),
                file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            val result = ChatUtils.errorParser.parseErrorResult(handler.networkInterface.uploadFile(part, query, headers))
            val attachment = result.getOrNull()?.attachment
                ?: return Result.failure(result.exceptionOrNull() ?: ChatException("SOMETHING_WENT_WRONG", "ERROR", 0))
            val requestData = hashMapOf(
                Pair("progress", 100),
                Pair("attachmentId", attachment.id),
                Pair("path", path),
                Pair("type", attachment.type)
            )
            updateInputLayout(message, Gson().toJson(requestData))
            Result.success(Pair(message, attachment))
        } catch (ex: Exception) {
            // UnknownHostException is returned as it is. Any other exception is replaced by
            // ChatRequestException carrying only its message.
            if (ex is UnknownHostException) Result.failure(ex) else Result.failure(ChatException(ex.message, "", 0))
        }
    }
}
