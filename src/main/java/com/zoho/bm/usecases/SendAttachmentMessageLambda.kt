/*
 * Sends a file attachment in stages: it makes sure a chat session exists, stores a local SUBMITTED
 * attachment message, uploads the file, and then sends a text message that carries the uploaded
 * attachment's id. The local entry starts as a Hashtable and becomes a chat message through
 * toChatMessage. The callback job is registered under that message's id in chatService.messageJobs
 * before the upload starts. Upload failures go to handleError and end the run. A successful send
 * updates the stored message with the result and syncs the session.
 */
package com.zoho.bm.usecases

import com.google.gson.Gson
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.zoho.bm.chat.util.toChatMessage
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.File
import java.io.StringReader
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone

class SendAttachmentMessageLambda(
    val chatService: ChatSessionController,
    val filePath: String,
    val displayText: String,
    val callback: Job
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // initSession(true) runs only when there is no session; if there is still none afterwards,
        // the !! below throws.
        if (chatService.sessionManager.getSession() == null) {
            chatService.initSession(true)
        }
        val session = chatService.sessionManager.getSession()!!
        val failedStore = chatService.failedMessageStore
        
        val file = File(filePath)
        val mimeType = ZDAttachmentUtil.getMimeType(filePath)
        val size = file.length()
        val fileName = file.name
        
        // Holds the attachment metadata as JSON with string values, for example a 2048-byte file
        // gives "size":"2048". A missing file has length 0, and attachmentId stays empty at this
        // point.
        val attachmentInfo = Gson().toJson(linkedMapOf("size" to "$size", "type" to "$mimeType", "url" to filePath, "name" to fileName, "attachmentId" to ""))
        
        val gson = Gson()
        
        // Hashtable refuses null values, so every value put here must be non-null. The empty
        // displayMessage is later replaced by displayText.
        val optimisticSent = Hashtable<String, Any>().apply {
            put("status", "SUBMITTED")
            put("displayMessage", "") 
            put("type", "ATTACHMENT")
            
            put("actor", hashMapOf(
                "id" to "",
                "name" to "",
                "photoUrl" to "",
                "service" to "IM_TALK",
                "type" to "END_USER"
            ))
            
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentTimeStr = sdf.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
            
            val currentTimeStr2 = sdf.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
            
            // This formatter uses the default time zone with a literal 'Z'. Parsing and then
            // formatting with the same formatter gives back the same UTC wall-clock text.
            val sdfParse = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            var createdTimeDate = sdfParse.parse(currentTimeStr) ?: Date()
            val createdTimeDate2 = sdfParse.parse(currentTimeStr2) ?: Date()

            val calendar = Calendar.getInstance()

            // Take the later of the two times; if they are equal, move one millisecond ahead
            if (!createdTimeDate.after(createdTimeDate2)) {
                if (createdTimeDate2.after(createdTimeDate)) {
                    createdTimeDate = createdTimeDate2
                } else {
                    calendar.time = createdTimeDate
                    calendar.add(Calendar.MILLISECOND, 1)
                    createdTimeDate = calendar.time
                }
            }
           
            calendar.time = createdTimeDate
            // The stored createdTime is two seconds after the chosen time. For example, two equal
            // reads of 10:00:00.500 become 10:00:00.501 and then 10:00:02.501.
            calendar.add(Calendar.SECOND, 2)
            val createdTimeStr = sdfParse.format(calendar.time)
            put("createdTime", createdTimeStr)

            val jsonReader = JsonReader(StringReader(attachmentInfo))
            // Gson writes the attachment's JSON, so quotes and backslashes in the name or path stay
            // escaped and read back as they were.
            jsonReader.strictness = Strictness.LENIENT
            // Stored under the key "attachment" as a parsed Map, not as a JSON string, so the
            // message holds the metadata as nested values.
            put("ATTACHMENT".lowercase(Locale.ROOT), gson.fromJson(jsonReader, TypeToken.get(Map::class.java)))
            
            put("direction", "in")
            // The id is the current epoch time in milliseconds, written as a decimal string.
            put("id", Date().time.toString()) 
            put("displayMessage",displayText)
        }
        
        val submittedMsg = optimisticSent.toChatMessage(
            session.sessionId,
            failedStore.appId
        )
        // The message is stored before any network step, and the callback job is keyed by the
        // converted message's messageId.
        failedStore.newChatDataStore.insertMessages(arrayListOf(submittedMsg))
        chatService.messageJobs[submittedMsg.chat.messageId] = callback
        
        // attachFile returns a Result. On failure, the exception goes to handleError and nothing
        // is sent.
        val uploadResult = chatService.failedMessageStore.attachFile(session, submittedMsg, filePath,displayText)
        if (uploadResult.isFailure) {
            uploadResult.exceptionOrNull()?.let { ex ->
                chatService.handleError(ex)
            }
            return
        }
        // A success with a null value, or with a null attachment response, also ends the run,
        // without calling handleError.
        val attachmentPair = uploadResult.getOrNull() ?: return
        val attachmentResponse = attachmentPair.second ?: return
        
        val attachmentId = attachmentResponse.id 
        val messageSent = attachmentPair.first
        // The send uses the message returned by the upload, not submittedMsg, together with the
        // uploaded attachment's id.
        val finalResult = chatService.messageSender.sendTextMessage(session, messageSent, displayText, attachmentId)
        
        // A failed send only reaches handleError. updateMessage and syncSession run only on
        // success, and updateMessage is skipped when the success value is null.
        finalResult.exceptionOrNull()?.let { ex ->
            chatService.handleError(ex)
        }
        if (finalResult.isSuccess) {
            finalResult.getOrNull()?.let { result ->
                chatService.messageFetcher.updateMessage(result)
            }
            chatService.syncSession()
        }
    }
}
