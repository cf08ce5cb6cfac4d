/*
 * Loads a page of chat conversation from the network, records the session status, stores the
 * messages locally and schedules background downloads for their media. loadConversation drives the
 * flow. fetchConversation first waits for any token hook registered for the app to supply extra
 * headers, then calls the network interface. The parsed items become Message objects, and each one
 * passes through downloadMedia, which enqueues unique WorkManager jobs for missing files.
 * Collaborators are stored untyped, so a wrong argument type fails only when its cast runs.
 */
package com.zoho.bm.usecases

import retrofit2.Response
import config.ChatConfig
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.network.ZDDownloadWorker
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.toChatMessage
import com.zoho.gc.chat.pojo.ZDGCConversation
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZInternalUtil
import java.io.File
import java.io.IOException
import java.util.Hashtable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatUseCase {

    /**
     * The fields are untyped; each use casts back to what the constructor stored.
     */
    val appId: Any?
    val degskId: Any?
    val filesPath: Any?
    val remoteSource: Any?
    val newChatDataStore: Any?
    val workScheduler: Any?
    val localStore: Any?
    val sessionStore: Any?
    val initiallyTrueLiveData: Any?
    val initiallyFalseLiveData: Any?
    val workerScope: Any?
    var lastMessage: Any? = null

    constructor(
        appId: String,
        domain: String,
        remoteSource: ChatConfig?,
        newChatDataStore: NewChatDataStoreInterface,
        filesPath: String?,
        workScheduler: WorkManager?,
        localStore: CoroutineScope?,
        sessionStore: com.zoho.answerbot.chat.database.AnswerBotSessionStore?
    ) {
        // The domain argument is kept in degskId and later passed to each download job under
        // "domain".
        this.appId = appId
        this.degskId = domain
        this.remoteSource = remoteSource
        this.newChatDataStore = newChatDataStore
        this.filesPath = filesPath
        this.workScheduler = workScheduler
        this.localStore = localStore
        this.sessionStore = sessionStore
        this.initiallyTrueLiveData = MutableLiveData(true)
        this.initiallyFalseLiveData = MutableLiveData(false)
        this.workerScope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO)
    }

    /**
     * Both the success and failure paths return the parsed Result unchanged, so the message list
     * built here, including any dropped first message, only feeds local storage and downloads. An
     * empty data list at data[0], or a first item that is not a Hashtable, throws and becomes
     * Result.failure.
     */
    suspend fun loadConversation(from: Long, limit: Long, userHandler: ZDGCSessionEntity): Result<ZDGCConversation?> {
        try {
            val parser = AttachmentUtils.resultParser
            val result = fetchConversation(from, limit, userHandler)
            @Suppress("UNCHECKED_CAST")
            val response = parser.parseResult(result) as Result<ZDGCConversation?>
            if (response.isFailure) return response
            val messageHandlerData = response.getOrNull()
            val messages = ArrayList<Message>()
            if (messageHandlerData != null) {
                val messageContent = messageHandlerData.data[0]
                val sessionData = (messageContent as Hashtable<*, *>)["session"] as? Map<*, *>
                // With no "session" map or no status, this is the text "null", and that text is
                // still saved to the session.
                val sStatus = sessionData?.get("status").toString()
                userHandler.status = sStatus
                (sessionStore as com.zoho.answerbot.chat.database.AnswerBotSessionStore).saveSession(userHandler)
                for (layout in messageHandlerData.data) {
                    messages.add(layout.toChatMessage(userHandler.sessionId, appId as String))
                }
            }
            val previousMessage = lastMessage as Message?
            val isFirstMessage = previousMessage?.chat?.index == messages.firstOrNull()?.chat?.index
            val isBotMessage = previousMessage?.actor?.type == "BOT" &&
                previousMessage?.actor?.service == "DESK_GC_BOT" &&
                previousMessage?.chat?.type == "LAYOUT"
            val selectedLayouts = previousMessage?.chatLayouts
            val hasSelectedLayout = selectedLayouts?.any { it.isSelected } == true
            val hasEmptyLayoutValue = selectedLayouts?.any { it.value.isNullOrEmpty() } == true

            // The first loaded message is treated as a repeat of lastMessage when their chat
            // indexes match, for example both 5. It is dropped only if lastMessage is a non-error
            // DESK_GC_BOT layout whose layouts have a selection or an empty value. When
            // lastMessage is null and nothing loaded, both indexes are null and match, but the bot
            // check fails, so nothing is removed.
            if (isFirstMessage && isBotMessage && (hasSelectedLayout || hasEmptyLayoutValue) &&
                previousMessage?.chat?.status != "ERROR"
            ) {
                messages.removeAt(0)
            }
            (localStore as CoroutineScope).launch {
                // stores the loaded messages locally
                (newChatDataStore as NewChatDataStoreInterface).insertMessages(messages)
            }
            // The insert above is launched without waiting, so it may finish after this method
            // returns.
            messages.forEach { downloadMedia(it) }
            return response
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Writes a sent message back under its chat's messageId (SendAttachmentMessageLambda's call).
     */
    fun updateMessage(message: Message) {
        // The single message is wrapped in a list, so updateChat runs exactly once.
        for (message in arrayListOf(message)) { (newChatDataStore as NewChatDataStoreInterface).updateChat(message, message.chat.messageId) }
    }

    /**
     * A layout message gets one job per AUDIO, IMAGE or VIDEO layout, saved under filesPath/appId
     * as the layout id. An attachment message gets one job, saved as messageId_name. Nothing is
     * scheduled for a file that already exists or a name that resolves outside the app directory.
     */
    fun downloadMedia(message: Message) {
        val type = message.chat.type
        val isLayout = type == "LAYOUT"
        val baseDir = filesPath as String?
        val workManager = workScheduler as WorkManager
        val domain = degskId as String?
        if (isLayout) {
            message.layouts.forEach { layout ->
                when (layout.type) {
                    "AUDIO", "IMAGE", "VIDEO" -> {
                        val chat = message.chat
                        val dir = File(baseDir, chat.appId)
                        val fileId: String = layout.id
                        if (isWithin(dir, fileId) && !File(dir.absolutePath, fileId).exists()) {
                            // The download url is the "source" value of the JSON layout content.
                            // If that value is missing, the worker receives a null url.
                            val urlContent: Hashtable<*, *> = Gson().fromJson(layout.content, Hashtable::class.java)
                            val url = urlContent["source"] as String?
                            val data = workDataOf(
                                "url" to url,
                                "fileName" to fileId,
                                "messageId" to chat.messageId,
                                "layoutId" to layout.id,
                                "downloadFor" to chat.type,
                                "appId" to chat.appId,
                                "domain" to domain
                            )
                            val request = OneTimeWorkRequest.Builder(ZDDownloadWorker::class.java)
                                .setInputData(data)
                                .build()
                            // Unique work named by the layout id, with REPLACE, means a second
                            // call swaps out a still-pending request instead of queuing another.
                            workManager.beginUniqueWork(layout.id, ExistingWorkPolicy.REPLACE, request).enqueue()
                        }
                    }
                }
            }
        } else if (type == "ATTACHMENT") {
            val attachment = ZDAttachmentUtil.getAttachment(message)
            val chat = message.chat
            val filePath = "$baseDir/${chat.appId}/${chat.messageId}_${attachment.name}"
            val attachmentDir = File(baseDir, chat.appId)
            if (isWithin(attachmentDir, "${chat.messageId}_${attachment.name}") && !File(filePath).exists()) {
                val url = attachment.url
                val data = workDataOf(
                    "url" to url,
                    "fileName" to "${message.chat.messageId}_${attachment.name}",
                    "messageId" to message.chat.messageId,
                    "downloadFor" to message.chat.type,
                    "appId" to message.chat.appId,
                    "domain" to domain
                )
                val request = OneTimeWorkRequest.Builder(ZDDownloadWorker::class.java)
                    .setInputData(data)
                    .build()
                // Because the job is keyed by messageId, each attachment message has at most one
                // queued download.
                workManager.beginUniqueWork(message.chat.messageId, ExistingWorkPolicy.REPLACE, request).enqueue()
            }
        }
    }

    /**
     * Both paths are resolved to canonical form, which collapses ".." and links, and the target
     * must lie strictly inside dir. For example, "../x" resolves beside dir and returns false. A
     * name that resolves to dir itself also fails because of the appended separator. An
     * IOException during resolution returns false.
     */
    private fun isWithin(dir: File, name: String): Boolean {
        return try {
            val base = dir.canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    suspend fun fetchConversation(from: Long, limit: Long, userHandler: ZDGCSessionEntity): Response<*> {
        val serviceType = ZInternalUtil.ZDServiceType.GC
        // Suspends until the hook registered for this appId resumes the continuation through
        // TokenHookCallback. With no hook registered, the call continues at once with no extra
        // headers.
        val extraHeaders = suspendCoroutine<HashMap<String, String>> { continuation ->
            val hookMap = ZInternalUtil.tokenHookMap
            val key = appId as String
            if (hookMap.containsKey(key)) {
                ZInternalUtil.tokenHookMap[key]!!.invoke(TokenHookCallback(continuation, 3))
            } else {
                continuation.resume(HashMap())
            }
        }
        val queryParams = HashMap<String, Any>()
        queryParams["limit"] = limit
        queryParams["from"] = from
        val dependencies = remoteSource as ChatConfig
        // The hook lookup above uses the constructor's appId, while the request sends the
        // ChatConfig's appId. The from and limit values are merged in afterwards, and action is
        // always "conversation".
        val params = hashMapOf<String, Any?>(
            "sessionId" to userHandler.sessionId,
            "appId" to dependencies.appId,
            "integOrgId" to dependencies.integOrgId,
            "integOrgType" to dependencies.integOrgType,
            "action" to "conversation"
        )
        params.putAll(queryParams)
        @Suppress("UNCHECKED_CAST")
        return dependencies.networkInterface.getConversation(params as HashMap<String, Any>, extraHeaders as HashMap<String, Any>)
    }

}
