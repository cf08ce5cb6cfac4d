/*
 * Starts a background upload of a message's file and returns without waiting for it. Each upload
 * gets its own Job on the use cases' IO dispatcher, and the Job is registered by message id before
 * the launch, so cancelling that Job stops only this upload.
 */
package com.zoho.messaging

import com.zoho.bm.usecases.FileUploadTask
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class UploadMessageFileLambda(private val owner: ChatViewModel, private val message: Message, private val file: File) {
    suspend fun execute() {
        val sessionStateUpdaterLocal = owner.chatUseCases
        val filePath: String = file.absolutePath
        val job = Job()
        val ioScope = CoroutineScope(sessionStateUpdaterLocal.ioDispatcher + job)
        // Keep the job per message so the upload can be cancelled later
        sessionStateUpdaterLocal.messageJobs[message.chat.messageId] = job
        ioScope.launch {
            FileUploadTask(sessionStateUpdaterLocal, message, filePath).execute()
        }
    }
}
