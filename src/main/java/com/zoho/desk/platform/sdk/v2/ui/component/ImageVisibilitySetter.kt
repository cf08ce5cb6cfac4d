/*
 * Shows a platform image view for true and sets it GONE for false, removing it from layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView

class ImageVisibilitySetter(private val imageView: PlatformImageView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        imageView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
