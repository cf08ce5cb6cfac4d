/*
 * Callback that stores the given screen component as the image view's tag, so it can later be read
 * back from the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class ImageViewTagSetter(val imageView: PlatformImageView) :
    Function1<ScreenComponent, Unit> {
    override fun invoke(p1: ScreenComponent) {
        imageView.tag = p1
    }
}
