/*
 * Handles taps tied to an attachment upload row, by kind. Kind 0 shows a themed dialog whose title
 * is the supported-format label and whose message is the mimeType text, closed by its done button.
 * Any other kind reads the row's stored upload state and opens the file at its path in a detail
 * view, passing mimeType along.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import java.io.File

class MimeTypeClickListener(
    val holder: AttachmentUploadHolder,
    val mimeType: String,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = this.holder
                val mimeType = this.mimeType
                val dialogView = LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.zd_mime_dialog, null)
                val alertDialog = AlertDialog.Builder(holder.itemView.context)
                alertDialog.setView(dialogView)
                // The dialog is created before the button is wired, since
                // DialogDismissClickListener needs the instance to close it.
                val dialog = alertDialog.create()
                val bgColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND)
                BubbleDrawableUtil.applyRoundedSelectorBackground(bgColor, dialogView)
                val title = dialogView.findViewById<TextView>(R.id.title)
                title.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUPPORTED_FORMAT)
                title.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                val message = dialogView.findViewById<TextView>(R.id.message)
                message.text = mimeType
                message.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                val dismiss = dialogView.findViewById<Button>(R.id.dismiss)
                dismiss.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DONE)
                dismiss.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                dismiss.setOnClickListener(DialogDismissClickListener(dialog))
                dialog.show()
            }
            else -> {
                val holder = this.holder
                val mimeType = this.mimeType
                // This throws if the holder has no chatLayout bound.
                val (path, progress) = AttachmentUploadHolder.parseUploadState(holder.chatLayout!!)
                // Only a progress from 1 to 100 opens the file; 0, a negative value or anything
                // above 100 leaves the tap without effect, e.g. 40 opens it and 0 does not.
                if (progress in 1..100) {
                    val file = File(path)
                    ZDUtil.openDetailView(holder.itemView.context, file, mimeType)
                }
            }
        }
    }
}
