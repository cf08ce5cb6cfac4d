package com.zoho.desk.conversation.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zoho.desk.conversation.chat.util.ZDUtil
import com.zoho.desk.conversation.pojo.Message

/**
 * Custom implementation of [RequestListener] used for loading avatar images.
 *
 * This listener handles both failure and success scenarios for image loading:
 * - On failure: Displays a text-based avatar using the actor's name.
 * - On success: Hides the loading progress.
 */
internal class AvatarLoadListener(
    private val progressBar: ProgressBar,
    private val holder: BaseChatViewHolder,
    private val message: Message
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Hide loading progress
        progressBar.visibility = View.GONE

        // Set fallback avatar using text from actor's name
        holder.actorPicture.setImageDrawable(
            ZDUtil.getTextAvatar(
                holder.itemView,
                message.actor?.name.orEmpty()
            )
        )

        // Returning true stops Glide from calling the target's onLoadFailed, so an error
        // placeholder cannot replace the text avatar set above.
        return true // Indicate the failure was handled
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Hide loading progress when image loads successfully
        progressBar.visibility = View.GONE
        // Returning false lets Glide hand the drawable to the target as usual.
        return false // Not handling the resource manually
    }
}
