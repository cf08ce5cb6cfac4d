/*
 * Opens the image column's picture full size in ZDFileChooserImagePreviewActivity. It passes
 * target as the path, sets isChooser and isGCEnabled to false, and gives an empty fileName.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.desk.conversation.chat.holder.columnholder.ImagePreviewHolder
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity

/** Opens the image of an image column full size. */
internal class ImagePreviewClickListener(
    val target: String?,
    val payload: ImagePreviewHolder
) : View.OnClickListener {

    /**
     * The item view's context is cast to Activity in order to start the screen for a result. A
     * context that is not an Activity throws.
     */
    override fun onClick(view: View) {
        val holder = payload as ImagePreviewHolder
        val context = holder.itemView.context

        val intent = Intent(context, ZDFileChooserImagePreviewActivity::class.java)
        // target may be null, in which case the path extra is null.
        intent.putExtra("path", target as String?)
        intent.putExtra("isChooser", false)
        intent.putExtra("fileName", "")
        intent.putExtra("isGCEnabled", false)

        (holder.itemView.context as Activity).startActivityForResult(intent, 100)
    }
}
