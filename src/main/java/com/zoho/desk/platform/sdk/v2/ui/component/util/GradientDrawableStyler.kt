/*
 * Applies a fixed gradient to a RoundedDrawable: it sets the stored colors, and the style's
 * direction picks the orientation, with vertical giving top-to-bottom and every other direction
 * giving left-to-right.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.graphics.drawable.GradientDrawable
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPGradientStyle
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

internal class GradientDrawableStyler(
    private val colors: IntArray,
    private val gradientStyle: ZPGradientStyle
) : (RoundedDrawable) -> Unit {
    override fun invoke(customView: RoundedDrawable) {
        customView.colors = colors
        customView.orientation = if (gradientStyle.direction == ZPDirection.vertical)
            GradientDrawable.Orientation.TOP_BOTTOM
        else
            GradientDrawable.Orientation.LEFT_RIGHT
    }
}
