package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.data.ComponentDataItem

/**
 * Style handler for [TextView]-backed item components.
 *
 * Applies [style]'s text style, the general item style, any tap-ripple and the
 * visibility to [textView].
 */
class TextStyleUpdater(
    val textView: TextView,
    val item: ZPItem,
    val state: ComponentDataItem,
    val listener: ScreenComponent
) : (ZPItemStyle) -> Unit {
    override fun invoke(
        style: ZPItemStyle
    ) {
        // The text style and the item style resolve colours with the same dataColor index.
        val colorIndex = state.dataColor
        applyTextStyle(textView, listener, style.textStyle, colorIndex)
        applyItemStyle(textView, listener, style, colorIndex, false)
        // Whether a ripple appears depends only on item.actionsList.
        applyRippleIfTappable(textView, item.actionsList)
        setVisibleUnlessGone(textView, state.isVisible)
    }
}
