/*
 * Shows an image attachment as a centre-cropped, rounded thumbnail that Glide loads from the path
 * resolved by getFile. Tapping the preview is handled by AttachmentOpenClickListener.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageAttachmentHolder(view: View, actionListener: ZDChatActionsInterface) :
    AttachmentHolder(view, actionListener) {
    private val previewImage: ImageView = itemView.findViewById(R.id.preview)

    override fun bindContent() {
        with(previewImage) {
            // The recycled drawable is cleared before super.bindContent triggers loadPreview, so a
            // missing file does not leave the previous message's image on screen.
            setImageDrawable(null)
            setOnClickListener(AttachmentOpenClickListener(this@ImageAttachmentHolder))
        }
        super.bindContent()
    }

    override fun loadPreview() {
        val imageFile = getFile()
        // Only a file that exists locally is loaded. When it is absent, the preview's visibility
        // is left as it was.
        if(imageFile.exists()) {
            previewImage.visibility = View.VISIBLE
            Glide.with(previewImage.context).load(imageFile.absolutePath).apply(
                RequestOptions()
            ).transform(CenterCrop(), RoundedCorners(8))
                .into(previewImage)
        }
    }
}
