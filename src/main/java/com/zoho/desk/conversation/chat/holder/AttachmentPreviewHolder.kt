/*
 * Binds an attachment message as a thumbnail with a file-type icon and an optional caption.
 * bindContent resets the recycled row, picks the icon, styles the bubble and loads the preview for
 * ATTACHMENT chats, while bindPartial only retries the load. fileTypeIcon.tag holds the loaded
 * file path and acts as a guard shared by both paths, so a preview loads at most once until the
 * next bindContent.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.bumptech.glide.Glide
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import java.io.File

class AttachmentPreviewHolder (
    v: View,
    actionListener: ZDChatActionsInterface
) : BaseMessageViewHolder(v, actionListener) {

    val previewImage: ImageView = itemView.findViewById(R.id.preview)
    val fileTypeIcon: ImageView = itemView.findViewById(R.id.file_type)
    val description: TextView = itemView.findViewById(R.id.description)

    init {
        description.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
    }

    override fun bindContent() {
        val chat = messageModel.message.chat
        // The caption is hidden when its text is empty or the message has status ERROR.
        if (chat.message.isNotEmpty() && chat.status != "ERROR") {
            description.visibility = View.VISIBLE
            description.text = "“ ${chat.message}"
        } else {
            description.visibility = View.GONE
        }
        // Cancels any load still aimed at this recycled view, so an older message's image cannot
        // land here later.
        Glide.with(previewImage).clear(previewImage)
        previewImage.setImageDrawable(null)
        // Must be cleared before loadPreview runs, or its guard would see the previous message's
        // path and skip loading.
        fileTypeIcon.tag = null
        val attachment = ZDAttachmentUtil.getAttachment(messageModel.message)
        // Matched by substring, so a type such as "video/mp4" selects the video icon; audio is
        // tested first.
        if (attachment.type.contains("audio")) {
            fileTypeIcon.setImageResource(R.drawable.zd_attachment_audio_type)
        } else if (attachment.type.contains("video")) {
            fileTypeIcon.setImageResource(R.drawable.zd_attachment_video_type)
        } else if (attachment.type.contains("image")) {
            fileTypeIcon.setImageResource(R.drawable.zd_attachment_image_type)
        }

        if (chat.type == "ATTACHMENT") {
            BubbleDrawableUtil.applyBubbleBackground(messageModel, container, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            loadPreview(messageModel)
        }

        previewImage.setOnClickListener(AttachmentPreviewClickListener(this, chat, attachment))
    }



    override fun bindPartial() {
        loadPreview(messageModel)
    }

    /**
     * Tries the downloaded copy first, then treats attachment.url as a local file path. If neither
     * exists, nothing is loaded and the tag stays null, so the next bindPartial tries again.
     */
    fun loadPreview(model : NewChatModel) {
        val message = model.message
        val attachment = ZDAttachmentUtil.getAttachment(model.message)
        val chat = message.chat
        // Downloaded copy lives at <filesDir>/<appId>/<messageId>_<name>
        val path = itemView.context.filesDir.absolutePath + "/${chat.appId}/${chat.messageId}"
        val file = File(path + "_${attachment.name}")
        val url = attachment.url
        // A non-null tag means a preview was already loaded for this bind.
        if (fileTypeIcon.tag != null)
            return

        when {
            file.exists() -> {
                fileTypeIcon.tag = file.absolutePath
                Glide.with(previewImage).load(file.absolutePath).into(previewImage)
            }
            File(attachment.url).exists() -> {
                val f = File(attachment.url)
                fileTypeIcon.tag = f.absolutePath
                Glide.with(previewImage).load(f.absolutePath).into(previewImage)
            }
        }
    }
}
