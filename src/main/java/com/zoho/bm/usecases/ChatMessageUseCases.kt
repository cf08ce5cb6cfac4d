/*
 * Uploads a file attachment for a chat message and sends message reactions, keeping the locally
 * stored chat in step with each action. attachFile drives uploadFile, parses the response through
 * AttachmentUtils.resultParser, then writes the attachment details into the message's INPUT layout
 * through updateInputLayout. reactToMessage stores the reaction in the chat's meta first, then
 * sends it through rateSync. Both network paths first suspend to collect auth headers from the
 * token hook registered under appId. The shared config supplies the ids and the network interface,
 * and newChatDataStore holds every local update.
 */
package com.zoho.bm.usecases

import retrofit2.Response
import config.ChatConfig
import okhttp3.MultipartBody
import app.util2.FileRequestBody
import com.google.gson.Gson
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.exceptions.ChatCancellationException
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.gc.chat.pojo.ZDGCAttachment
import com.zoho.gc.chat.pojo.ZDGCFile
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZInternalUtil
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChatMessageUseCases(
    val appId: String,
    val newChatDataStore: NewChatDataStoreInterface,
    val config: ChatConfig
) {

    suspend fun attachFile(
        sessionEntity: ZDGCSessionEntity,
        message: Message,
        filePath: String,
        inputMessage: String
    ): Result<Pair<Message, ZDGCAttachment?>> {
        // The parsed result has three outcomes: a file with an attachment updates the input
        // layout, a file without one returns a null attachment and leaves the layout alone, and a
        // null file becomes a coded failure.
        try {
            val parser = AttachmentUtils.resultParser
            @Suppress("UNCHECKED_CAST")
            val uploadResult = parser.parseResult(
                uploadFile(message, File(filePath), sessionEntity)
            ) as Result<ZDGCFile?>
            return when {
                uploadResult.isSuccess -> {
                    val zdFile = uploadResult.getOrNull()
                    if (zdFile != null) {
                        val attachment = zdFile.attachmentList.firstOrNull()
                        if (attachment != null) {
                            val map = hashMapOf<String, String>()
                            map["attachments"] = "[${attachment.id}]"
                            map["message"] = inputMessage
                            // Progress 100 records the upload as finished in the input layout,
                            // along with the attachment id, the local path and the attachment
                            // type.
                            val mp = hashMapOf(
                                "progress" to 100,
                                "attachmentId" to attachment.id,
                                "path" to filePath,
                                "type" to attachment.type
                            )
                            val fileJson = Gson().toJson(mp)
                            updateInputLayout(message, fileJson)
                        }
                        Result.success(Pair(message, attachment))
                    } else {
                        Result.failure(ChatCodedException("SOMETHING_WENT_WRONG", "ERROR", 0))
                    }
                }
                // The parser's own exception is kept, and the coded error is used only when none
                // is attached.
                uploadResult.isFailure -> Result.failure(
                    uploadResult.exceptionOrNull()
                        ?: ChatCodedException("SOMETHING_WENT_WRONG", "ERROR", 0)
                )
                else -> Result.failure(ChatCodedException("SOMETHING_WENT_WRONG", "ERROR", 0))
            }
        } catch (e: CancellationException) {
            // This handler must stay ahead of the generic one, because CancellationException is
            // itself an Exception; wrapping it keeps a cancelled upload distinct from other
            // errors.
            return Result.failure(ChatCancellationException(e.message))
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun uploadFile(
        message: Message, file: File, sessionEntity: ZDGCSessionEntity
    ): Response<ZDGCFile> {
        // Auth headers come from the token hook registered for this app, if any
        val headers = suspendCoroutine<HashMap<String, String>> { resume ->
            if (ZInternalUtil.tokenHookMap.containsKey(appId)) {
                val liveChatHook = ZInternalUtil.tokenHookMap[appId]
                // The continuation is handed to the hook inside a TokenHookCallback, so the
                // coroutine resumes only once the hook supplies the headers.
                liveChatHook!!.invoke(TokenHookCallback(resume, 3))
            } else {
                // With no hook registered, the request goes out at once with no auth headers.
                resume.resume(HashMap())
            }
        }
        val sessionId = sessionEntity.sessionId
        val extraParams = HashMap<String, String>()
        val params = hashMapOf<String, Any>("sessionId" to sessionId)
        params["appId"] = config.appId
        params["integOrgId"] = config.integOrgId
        params["integOrgType"] = config.integOrgType
        params["action"] = "attach"
        params.putAll(extraParams)
        // The upload-progress body: the message's file input follows the bytes written.
        val requestBody = FileRequestBody(file, UploadProgressHandler(this, message, file.path))
        // The file name is URL-encoded as UTF-8, so "my file.png" is sent as "my+file.png".
        val part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "utf-8"), requestBody)
        @Suppress("UNCHECKED_CAST")
        return config.networkInterface.uploadFile(part, params, headers as HashMap<String, Any>)
    }

    suspend fun reactToMessage(
        message: Message,
        liking: String,
        sessionEntity: ZDGCSessionEntity
    ): Result<HashMap<*, *>?> {
        // The reaction is stored locally before the request is sent, so the stored chat shows it
        // whatever the network result.
        val chat = message.chat
        // Any reaction other than "down" is stored as a like
        val isLike = if (liking != "down") 1 else 0
        // For "up" the meta becomes [{"name":"REACTION","value":"1"}], and this replaces any
        // earlier meta in full.
        chat.meta = "[{\"name\":\"REACTION\",\"value\":\"$isLike\"}]"
        newChatDataStore.updateChat(chat)
        return try {
            val parser = AttachmentUtils.resultParser
            @Suppress("UNCHECKED_CAST")
            parser.parseResult(chat.messageId.rateSync(liking, sessionEntity)) as Result<HashMap<*, *>?>
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This is a member extension, so it can only be called inside this class's scope; the receiver
     * string is the message id and the rating goes in the request body.
     */
    suspend fun String.rateSync(
        rating: String,
        sessionEntity: ZDGCSessionEntity
    ): Response<HashMap<*, *>?> {
        val headers = suspendCoroutine<HashMap<String, String>> { resume ->
            if (ZInternalUtil.tokenHookMap.containsKey(appId)) {
                val liveChatHook = ZInternalUtil.tokenHookMap[appId]
                liveChatHook!!.invoke(TokenHookCallback(resume, 3))
            } else {
                resume.resume(HashMap())
            }
        }
        val sessionId = sessionEntity.sessionId
        val params = hashMapOf<String, Any>("sessionId" to sessionId)
        params["appId"] = config.appId
        params["integOrgId"] = config.integOrgId
        params["integOrgType"] = config.integOrgType
        params["messageId"] = this
        params["action"] = "rate"
        val map = HashMap<String, Any>()
        map["rating"] = rating
        @Suppress("UNCHECKED_CAST")
        return config.networkInterface.giveRating(params, map, headers as HashMap<String, Any>) as Response<HashMap<*, *>?>
    }

    /**
     * The first combined pair whose layout type is INPUT gets the JSON as its value, marked
     * selected unless the JSON is empty; the whole layout list is stored even when no INPUT pair
     * exists, and nothing is stored when the list is empty.
     */
    fun updateInputLayout(message: Message, json: String) {
        val newChatVOS = message.chatLayouts
        if (newChatVOS.isNotEmpty()) {
            val combine = message.combineLayout()
            combine.firstOrNull {
                it.first.type == "INPUT"
            }?.second?.let {
                it.value = json
                it.isSelected = json.isNotEmpty()
            }
            newChatDataStore.updateChatLayout(newChatVOS)
        }
    }

    /** Sets the message's status and stores it (a stopped upload goes back to no status). */
    fun updateMessageStatus(message: Message, status: String) {
        // The chat object is changed in place before it is stored, so anyone holding this message
        // sees the new status.
        message.chat.status = status
        newChatDataStore.updateChat(message.chat)
    }
}
