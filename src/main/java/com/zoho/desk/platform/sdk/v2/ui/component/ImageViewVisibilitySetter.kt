/*
 * Maps a boolean onto an ImageView's visibility; false uses GONE, so the view frees its layout
 * space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ImageView

class ImageViewVisibilitySetter(private val imageView: ImageView) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
