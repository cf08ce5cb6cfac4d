/*
 * Enables or disables a platform image view according to each incoming boolean value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView

class ImageEnabledSetter(private val imageView: PlatformImageView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        imageView.isEnabled = value
    }
}
