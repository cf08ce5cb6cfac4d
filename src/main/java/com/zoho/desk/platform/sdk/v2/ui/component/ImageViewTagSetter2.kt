/*
 * Function object that stores each received ScreenComponent as the image view's tag, replacing any
 * earlier tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ImageViewTagSetter2(
    private val imageView: ImageView
) : (ScreenComponent) -> Unit {
    override fun invoke(value: ScreenComponent) {
        imageView.tag = value
    }
}
