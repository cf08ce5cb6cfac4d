package com.zoho.gc

import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * Registers a job for the message in the use cases' job map and
 * launches the file upload in a scope bound to that job.
 */
class FileUploadContinuation(
    val chatViewModel: GcChatViewModel,
    val messageEntity: Message,
    val file: File
) {
    /**
     * This returns as soon as the upload is launched and does not wait for it to finish.
     */
    suspend fun upload() {
        val chatUseCases = chatViewModel.chatUseCases
        val filePath = file.absolutePath
        val job = Job()
        val jobScope = CoroutineScope(chatUseCases.ioDispatcher + job)
        // Keyed by message id, so a second upload replaces the earlier entry without cancelling
        // its job.
        chatUseCases.jobs[messageEntity.chat.messageId] = job
        jobScope.launch {
            chatUseCases.uploadFile(messageEntity, filePath)
        }
    }
}
