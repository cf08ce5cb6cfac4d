package com.zoho.desk.conversation.carousel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zoho.desk.conversation.chat.holder.columnholder.ImageColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ImagePreviewHolder

/**
 * Image load listener of the column holders: kind 1 is an [ImagePreviewHolder] (its loader hides, and its
 * error card with Retry shows when the load fails), kind 2 an [ImageColumnHolder] (its progress bar hides).
 * Glide still hands the result to the target.
 */
class CarouselImageLoadListener(private val holder: RecyclerView.ViewHolder, private val kind: Int) :
    RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (kind) {
            1 -> {
                val preview = holder as ImagePreviewHolder
                preview.loader.visibility = View.GONE
                preview.errorLayout.visibility = View.VISIBLE
            }
            else -> (holder as ImageColumnHolder).progressBar.visibility = View.GONE
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            1 -> {
                val preview = holder as ImagePreviewHolder
                preview.loader.visibility = View.GONE
                preview.errorLayout.visibility = View.GONE
            }
            else -> (holder as ImageColumnHolder).progressBar.visibility = View.GONE
        }
        return false
    }
}
