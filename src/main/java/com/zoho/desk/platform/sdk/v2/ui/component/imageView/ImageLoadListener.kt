/*
 * Glide listener that posts load results to the main dispatcher and applies a successful image to
 * its ImageView itself before calling the completion callback; failures go to the failure callback
 * with Glide's exception and first-resource flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal typealias ImageLoadCompleteCallback = () -> Unit

internal class ImageLoadListener(
    private val loadFailedCallback: ImageLoadFailedCallback,
    private val imageView: ImageView,
    private val readyCallback: ImageLoadCompleteCallback
) : RequestListener<Drawable> {

    /**
     * Returns true, which tells Glide the failure is handled, so the target's own failure
     * handling, such as showing an error drawable, is not run.
     */
    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
    ):Boolean  {
        CoroutineScope(Dispatchers.Main).launch {
            loadFailedCallback(e, isFirstResource)
        }
        return  true
    }

    override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {
        // When the context passes isAlive, the listener makes the view visible, sets the drawable
        // itself and returns true; otherwise it returns false, so Glide delivers the resource to
        // the target as usual.
        if (imageView.context.isAlive) {
            CoroutineScope(Dispatchers.Main).launch {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(resource)
                readyCallback.invoke()
            }
            return true
        }
        return false
    }
}
