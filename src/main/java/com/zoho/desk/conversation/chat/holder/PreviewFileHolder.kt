/*
 * Shows a file attachment as a bubble with its name, size, a download-or-preview control and a
 * loading spinner. Whether the file counts as downloaded depends only on a local copy at
 * filesDir/appId/messageId_name. bindContent and updateFileStatus each build that path and must
 * keep them identical, because it also feeds the MIME lookup and the File given to the click
 * listener. bindPartial re-runs only the existence check, so a finished download shows up without
 * a full rebind.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.chat.util.ZDUtil
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

import java.io.File

class PreviewFileHolder(view: View, actionListener: ZDChatActionsInterface) :
    BaseMessageViewHolder(view, actionListener){

    val downloadButton = itemView.findViewById<ImageView>(R.id.download)
    val fileDownloadLoader = itemView.findViewById<ProgressBar>(R.id.file_download_loader)
    val previewText = itemView.findViewById<TextView>(R.id.preview)
    val fileSizeText = itemView.findViewById<TextView>(R.id.file_size)
    val fileNameText = itemView.findViewById<TextView>(R.id.file_name)
    val holderLayout = itemView.findViewById<ConstraintLayout>(R.id.holder)

    /**
     * The spinner tint and the download button background come from the theme and are set once per
     * holder.
     */
    init {
        val progressColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        val progressDrawable = fileDownloadLoader.indeterminateDrawable
        DrawableCompat.setTint(progressDrawable, progressColor)
        val containerColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR)
        BubbleDrawableUtil.applyRoundedSelectorBackground(containerColor, downloadButton)
    }

    override fun bindContent() {
        val chat = messageModel.message.chat
        val attachment = ZDAttachmentUtil.getAttachment(messageModel.message)
        val accentColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)

        downloadButton.imageTintList = ZDUIUtil.getTintColorList(accentColor)

        val primaryTextColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
        fileNameText.setTextColor(primaryTextColor)

        val previewLabel = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW)
        previewText.text = previewLabel
        previewText.setTextColor(accentColor)

        val hintColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
        fileSizeText.setTextColor(hintColor)

        dateView.setTextColor(hintColor)


        val attachmentPreview = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND)
        ZDColorUtil.createCardBgColor(attachmentPreview, holderLayout)

        fileNameText.text = attachment.name
        // The size is a string: a non-empty value is parsed as a number, truncated to whole bytes
        // and passed to bytesToMb, so "2048.9" becomes 2048. A non-numeric value throws
        // NumberFormatException, and an empty one leaves the text blank.
        if(attachment.size.isNotEmpty()){
            fileSizeText.text = "${ZDUtil.bytesToMb(attachment.size.toDouble().toLong())} . "
        } else {
            fileSizeText.text = ""
        }


        // Only ATTACHMENT chats get the accent bubble and a status refresh here; other types keep
        // the view visibility they last had, though bindPartial still refreshes it.
        if (chat.type == "ATTACHMENT") {
            BubbleDrawableUtil.applyBubbleBackground(messageModel, container, accentColor)
            updateFileStatus()
        }

        // For example, appId a1, messageId m9 and name r.pdf give <filesDir>/a1/m9_r.pdf.
        val path = itemView.context.filesDir.absolutePath + "/${chat.appId}/${chat.messageId}"
        val urlLocation = path + "_" + attachment.name
        val attachmentFile = File(urlLocation)
        val mimeType =
            ZDAttachmentUtil.getMimeType(urlLocation)?:""
        // The listener is given the File even when it doesn't exist yet.
        itemView.setOnClickListener(FilePreviewClickListener(mimeType, attachmentFile, this, attachment))
    }

    fun updateFileStatus() {
        val chat = messageModel.message.chat
        val attachment = ZDAttachmentUtil.getAttachment(messageModel.message)
        fileNameText.text = attachment.name

        val path = itemView.context.filesDir.absolutePath + "/${chat.appId}/${chat.messageId}"
        val urlLocation = path + "_" + attachment.name
        // When the file is present, the spinner becomes INVISIBLE but keeps its space while
        // download and preview show. When it is missing, the spinner shows and both download and
        // preview are GONE.
        if (File(urlLocation).exists()) {
            fileDownloadLoader.visibility = View.INVISIBLE
            downloadButton.visibility = View.VISIBLE
            previewText.visibility = View.VISIBLE
        } else {
            fileDownloadLoader.visibility = View.VISIBLE
            downloadButton.visibility = View.GONE
            previewText.visibility = View.GONE
        }
    }

    override fun bindPartial() {
        updateFileStatus()
    }

}
