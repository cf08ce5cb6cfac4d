/*
 * Binds a chat message that carries one attachment. A full bind clears the bubble, picks a
 * file-type icon from the start of the attachment's type string, applies the left bubble
 * background and an optional caption, and then calls the subclass's loadPreview. A payload bind
 * only calls loadPreview again. getFile maps the attachment to a path inside the app's private
 * files directory, and subclasses use that path to find the local copy.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil.Companion.applyBubbleBackground
import java.io.File

abstract class AttachmentHolder(view: View, actionListener: ZDChatActionsInterface) :
    BaseChatViewHolder(view, actionListener) {
    private val description: TextView = itemView.findViewById(R.id.description)
    private val fileTypeIcon: ImageView? = itemView.findViewById(R.id.file_type)
    override fun bindContent() {
        val messageContainer = container
        messageContainer.background = null
        val chat = messageModel.message.chat
        val attachment = ZDAttachmentUtil.getAttachment(messageModel.message)
        when {
            // Only the audio, video and image prefixes set an icon; any other type leaves the icon
            // view as it is.
            attachment.type.startsWith("audio") -> fileTypeIcon?.setImageResource(R.drawable.zd_attachment_audio_type)
            attachment.type.startsWith("video") -> fileTypeIcon?.setImageResource(R.drawable.zd_attachment_video_type)
            attachment.type.startsWith("image") -> fileTypeIcon?.setImageResource(R.drawable.zd_attachment_image_type)
        }
        applyBubbleBackground(messageModel, messageContainer, ZDThemeUtil.getColor(ZDColorEnum.LEFT_BUBBLE_COLOR))
        // A message that is empty or only whitespace hides the caption. The text below is still
        // set, with an opening quotation mark in front.
        description.visibility = if (chat.message.trim().toString().isEmpty())  View.GONE else  View.VISIBLE
        description.text = "\u201c ${chat.message}"
        description.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
        loadPreview()
    }

    override fun bindPayloadContent() {
        loadPreview()
    }

    fun getFile() : File {
        val messages = messageModel.message
        val attachment = ZDAttachmentUtil.getAttachment(messageModel.message)
        val chat = messages.chat
        val baseDir = itemView.context.filesDir
        // The normal path has the form filesDir/appId/messageId_name. For example, appId "a",
        // messageId "7" and name "x.png" give filesDir/a/7_x.png.
        val file = File(baseDir.absolutePath + "/" + chat.appId + "/" + chat.messageId + "_" + attachment.name)
        val basePath = baseDir.canonicalPath + File.separator
        // Comparing canonical paths keeps the result inside filesDir. If appId or the name
        // contains ".." segments that would climb out, the fallback flattens all three parts into
        // one file name directly under filesDir, with slashes replaced by underscores.
        return if (file.canonicalPath.startsWith(basePath)) {
            file
        } else {
            File(baseDir, "${chat.appId}_${chat.messageId}_${attachment.name}".replace('/', '_'))
        }
    }

    /**
     * Called at the end of bindContent and on every payload bind; each subclass decides how to
     * show the file.
     */
    abstract fun loadPreview()
}
