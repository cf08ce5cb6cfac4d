package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.PreviewFileHolder
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.filechooser.ZDFileChooserUtil
import java.io.File

/**
 * Each constructor fixes what the fields hold. The preview one always uses kind 2 with a File,
 * PreviewFileHolder and ZDAttachment. The upload one takes the kind (0 upload, 1 cancel) with the
 * holder, Layout and ChatLayout.
 */
class AttachmentClickListener : View.OnClickListener {

    val target: Any
    val second: Any?
    val third: Any?
    val forType: String
    val kind: Int

    constructor(forType: String, target: File, second: PreviewFileHolder, third: ZDAttachment) {
        this.target = target
        this.second = second
        this.third = third
        this.forType = forType
        this.kind = 2
    }

    constructor(target: AttachmentUploadHolder, second: Layout, third: ChatLayout, forType: String, kind: Int) {
        this.target = target
        this.second = second
        this.third = third
        this.forType = forType
        this.kind = kind
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as AttachmentUploadHolder
                // The upload action carries the session and message ids of the holder's chat,
                // along with forType.
                val chat = holder.chatModel!!.message.chat
                holder.actionListener.onAction(ZDChatAction.UploadFile(
                    chat.sessionId,
                    chat.messageId,
                    forType
                ))
            }
            1 -> {
                val holder = target as AttachmentUploadHolder
                holder.cancelUpload(second as Layout, third as ChatLayout, forType)
            }
            else -> {
                val file = target as File
                val holder = second as PreviewFileHolder
                val attachment = third as ZDAttachment
                try {
                    // forType is matched by substring, so any type containing image, video or
                    // audio opens in the detail view. Everything else goes to an external chooser.
                    if (!(forType.contains("image") || forType.contains("video") || forType.contains("audio"))) {
                        // The local file is tried first. attachment.url is tried as a file path
                        // only when the local file is missing, and if neither exists the click
                        // does nothing.
                        if (file.exists()) {
                            ZDFileChooserUtil.openIntentChooser(v.context, file)
                        } else {
                            if (File(attachment.url).exists()) {
                                ZDFileChooserUtil.openIntentChooser(v.context, File(attachment.url))
                            }
                        }
                    } else {
                        if (file.exists()) {
                            ZDUtil.openDetailView(holder.itemView.context, file, attachment)
                        } else {
                            if (File(attachment.url).exists()) {
                                ZDUtil.openDetailView(holder.itemView.context, File(attachment.url), attachment)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }
}
