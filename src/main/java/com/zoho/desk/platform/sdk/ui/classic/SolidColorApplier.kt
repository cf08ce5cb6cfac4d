package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

/**
 * Applies a solid color to a [RoundedDrawable].
 */
class SolidColorApplier(private val color: Int) : (RoundedDrawable) -> Unit {
    /**
     * The colour is applied as given, with no theme lookup.
     */
    override fun invoke(drawable: RoundedDrawable) {
        drawable.setColor(color)
    }
}
