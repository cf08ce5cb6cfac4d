/*
 * Shows a file attachment row with the file name, its size and a preview label. The download icon
 * and loader switch depending on whether the local file exists. bindContent first runs
 * AttachmentHolder's binding, then fills texts and colors from the bound message's attachment.
 * loadPreview overrides AttachmentHolder and uses getFile() to choose between the loader and the
 * download icon with preview label.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout


import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.chat.util.ZDUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

class FileViewHolder(
    view: View,
    actionListener: ZDChatActionsInterface
) : AttachmentHolder(view, actionListener) {

    private val previewView: TextView = itemView.findViewById(R.id.preview)
    private val downloadView = itemView.findViewById<ImageView>(R.id.download)
    private val fileSizeView = itemView.findViewById<TextView>(R.id.file_size)
    private val fileNameView = itemView.findViewById<TextView>(R.id.file_name)
    private val holderLayout =
        itemView.findViewById<ConstraintLayout>(R.id.holder)
    private val loaderView = itemView.findViewById<ProgressBar>(R.id.file_download_loader)

    override fun bindContent() {
        // The base attachment binding runs first, and the lines below then set this row's own
        // views.
        super.bindContent()
        // One AttachmentOpenClickListener instance serves both the preview label and the whole
        // card, so either tap opens the same attachment.
        val clickHandler = AttachmentOpenClickListener(this)
        previewView.setOnClickListener(clickHandler)
        holderLayout.setOnClickListener(clickHandler)

        val attachment = ZDAttachmentUtil.getAttachment(messageModel.message)
        downloadView.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        fileNameView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        previewView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW)
        previewView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        fileSizeView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
        fileNameView.text = attachment.name
        val fileSize = attachment.size
        if (fileSize.isNotEmpty()) {
            // The size is parsed as a Double and truncated to Long bytes before conversion. For
            // example, "2048.7" becomes 2048. A " . " separator is appended after the converted
            // value.
            fileSizeView.text = ("" + ZDUtil.bytesToMb(fileSize.toDouble().toLong())) + " . "
        } else {
            fileSizeView.text = ""
        }
    }

    /**
     * Existing file: loader hidden, download icon and preview shown. Missing file: loader shown,
     * preview collapsed.
     */
    override fun loadPreview() {
        if (getFile().exists()) {
            loaderView.visibility = View.GONE
            downloadView.visibility = View.VISIBLE
            previewView.visibility = View.VISIBLE
        } else {
            loaderView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the download icon's space in the layout while the
            // loader shows.
            downloadView.visibility = View.INVISIBLE
            previewView.visibility = View.GONE
        }
    }
}
