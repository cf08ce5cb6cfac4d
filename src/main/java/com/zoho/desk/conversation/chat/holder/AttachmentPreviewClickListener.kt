/*
 * A tap opens the attachment's downloaded copy in the detail view. If that copy does not exist, it
 * opens attachment.url as a local path instead. If neither exists, the tap does nothing.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.chat.holder.AttachmentPreviewHolder
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.util.ZDUtil
import java.io.File

/** Opens an incoming attachment from its downloaded copy, or from its url when that is a local file. */
class AttachmentPreviewClickListener(
    @JvmField val objRef1: AttachmentPreviewHolder,
    @JvmField val objRef2: Chat,
    @JvmField val objRef3: ZDAttachment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val holder = objRef1 as AttachmentPreviewHolder
        val chat = objRef2 as Chat
        val attachment = objRef3 as ZDAttachment

        // The path is filesDir/<appId>/<messageId>_<name>. For example, appId 7, messageId m1 and
        // name a.pdf give files/7/m1_a.pdf.
        val fileUrl = File(
            "${holder.itemView.context.filesDir.absolutePath}/${chat.appId}/${chat.messageId}" +
                    "_" + attachment.name
        )
        if (fileUrl.exists()) {
            ZDUtil.openDetailView(holder.itemView.context, fileUrl, attachment)
        } else if (File(attachment.url).exists()) {
            val file = File(attachment.url)
            ZDUtil.openDetailView(holder.itemView.context, file, attachment)
        }
    }
}
