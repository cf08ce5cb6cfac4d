/*
 * Opens an incoming file row when it is tapped. A substring test on forType chooses between the
 * detail view, for image, video or audio, and the system chooser for anything else. Each path
 * tries the given file first and attachment.url as a local file second.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.filechooser.ZDFileChooserUtil
import java.io.File

/**
 * Opens an incoming file row: images, video and audio in the detail view, anything else through
 * the system chooser.
 */
class FilePreviewClickListener(
    val forType: String,
    val target: File,
    val second: PreviewFileHolder,
    val third: ZDAttachment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val file = target as File
        val holder = second as PreviewFileHolder
        val attachment = third as ZDAttachment
        // An exception thrown while opening is caught here and goes no further.
        try {
            // The test uses contains, so "image/png" or "video/mp4" goes to the detail view and
            // "application/pdf" goes to the chooser.
            if (!(forType.contains("image") || forType.contains("video") || forType.contains("audio"))) {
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
