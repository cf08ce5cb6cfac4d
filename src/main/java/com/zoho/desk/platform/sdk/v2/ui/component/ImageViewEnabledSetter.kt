/*
 * Function object that writes each received Boolean to the image view's enabled flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView

class ImageViewEnabledSetter(
    private val imageView: ImageView
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        imageView.isEnabled = value
    }
}
