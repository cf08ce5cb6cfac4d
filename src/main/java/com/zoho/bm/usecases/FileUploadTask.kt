package com.zoho.bm.usecases

import com.zoho.desk.conversation.pojo.Message

/**
 * A file picked for a message's file input (UploadMessageFileLambda's call):
 * the file is uploaded to the IM service (ChatMessageUseCases.attachFile, which records the attachment in the
 * input), then the answered message is submitted. The upload's job is dropped from messageJobs once done.
 */
class FileUploadTask(
    private val controller: ChatSessionController,
    private val message: Message,
    private val filePath: String
) {
    suspend fun execute() {
        val session = controller.sessionManager.getSession() ?: return
        try {
            val result = controller.failedMessageStore.attachFile(session, message, filePath, "")
            if (result.isSuccess) {
                controller.messageSender.submit(message, session)
                    .exceptionOrNull()?.let { controller.handleError(it) }
            } else {
                result.exceptionOrNull()?.let { controller.handleError(it) }
            }
        } finally {
            controller.messageJobs.remove(message.chat.messageId)
        }
    }
}
