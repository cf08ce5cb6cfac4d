package com.zoho.gc.chat

import android.content.Intent
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.gc_base.Logger

/**
 * A bot message's file input asks for a file: the message waits as the fragment's pending message
 * and the picker opens under request 56, whose result uploads the picked file against it
 * (BotChatFragment's is messaging's ChatActionCallback). The non-media path builds its MIME list with
 * ChatUtils.getMimeTypesFromFiles.
 */
class AttachmentPickerLambda(
    private val fragment: BaseChatFragment,
    private val action: ZDChatAction.UploadFile
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        val acceptedTypes = action.acceptedType
        fragment.pendingMessage = message
        try {
            if (acceptedTypes.contains("image") || acceptedTypes.contains("video") || acceptedTypes.contains("audio")) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                val type = if (acceptedTypes.contains("image")) {
                    "image/*"
                } else if (acceptedTypes.contains("video")) {
                    "video/*"
                } else if (acceptedTypes.contains("audio")) {
                    "audio/*"
                } else {
                    "*/*"
                }
                intent.type = type
                val mimeTypes: Array<String> = acceptedTypes.split(',').toTypedArray()
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                fragment.startActivityForResult(intent, 56)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    with(ChatUtils) { acceptedTypes.getMimeTypesFromFiles() }
                )
                fragment.startActivityForResult(intent, 56)
            }
        } catch (ex: Exception) {
            Logger.checkAndLogMessage("ActivityNotFoundException : ".plus(ex.message))
        }
    }
}
