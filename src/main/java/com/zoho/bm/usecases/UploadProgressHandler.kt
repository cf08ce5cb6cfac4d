package com.zoho.bm.usecases

import com.google.gson.Gson
import com.zoho.desk.conversation.pojo.Message

/**
 * The upload progress FileRequestBody reports while it writes a file: the message's file input holds the progress and the
 * file's path, as AttachmentUploadHolder reads them ({"progress":…,"path":…}).
 */
class UploadProgressHandler(
    private val useCases: ChatMessageUseCases,
    private val message: Message,
    private val path: String
) {
    fun onProgress(progress: Int) {
        useCases.updateInputLayout(message, Gson().toJson(hashMapOf("progress" to progress, "path" to path)))
    }
}
