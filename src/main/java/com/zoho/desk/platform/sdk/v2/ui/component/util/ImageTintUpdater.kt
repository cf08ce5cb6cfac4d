/*
 * Turns a ZPItemStyle into changes on an ImageView: ImageTintUpdater serves as a style callback
 * and runs the shared item-style, visibility and ripple helpers around its own tint step,
 * resolving colors through the listener's palette manager with the state's data color index.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.util.parseColor

/**
 * Style handler for [ImageView]-backed item components.
 *
 * Applies [style]'s general item style, the [ZPItemStyle.getTintColorId] tint,
 * visibility, and — when the style's background color id parses to a color —
 * a tap-ripple.
 */
class ImageTintUpdater(
    val imageView: ImageView,
    val item: ZPItem,
    val state: ComponentDataItem,
    val listener: ScreenComponent
) : (ZPItemStyle) -> Unit {
    override fun invoke(
        style: ZPItemStyle,
    ) {
        applyItemStyle(imageView, listener, style, state.dataColor, false)
        val dataColorIndex = state.dataColor
        // A null result means the tint id did not resolve for this index, which sends control to
        // the clearing branch.
        val tintColor = listener.appDataProvider.paletteManager.getColor(style.tintColorId, dataColorIndex)
        tintColor?.let {
            val color = it.toInt()
            // The same color goes to both the color filter and the tint list.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
        } ?: run {
            // This removes a filter left by an earlier invocation.
            imageView.clearColorFilter()
        }
        setVisibleUnlessGone(imageView, state.isVisible)
        style.bgColorId?.let {
            // A null or unparseable background color id skips the ripple.
            if (it.parseColor() != null) {
                applyRippleIfTappable(imageView, item.actionsList)
            }
        }
    }
}
