/*
 * Sets one stored solid color on a RoundedDrawable each time it is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

class SolidColorStyler(
    private val color: Int
) : (RoundedDrawable) -> Unit {
    override fun invoke(customView: RoundedDrawable) {
        customView.setColor(color)
    }
}
