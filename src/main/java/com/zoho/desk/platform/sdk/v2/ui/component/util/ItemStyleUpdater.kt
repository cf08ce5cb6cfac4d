package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.util.dpToPx

/**
 * Style handler for regular [ZPItem] components.
 *
 * Applies [style] to this cell's view — a round background for the `dot` separator
 * type, the regular item style otherwise — and updates the visibility of the view
 * and its container.
 */
class ItemStyleUpdater(
    val view: View,
    container: LinearLayout,
    val item: ZPItem,
    val state: ComponentDataItem,
    val listener: ScreenComponent
) : (ZPItemStyle) -> Unit {
    val container: ViewGroup = container

    override fun invoke(
        style: ZPItemStyle
    ) {
        val colorIndex = state.dataColor
        // A dot separator gets a rounded drawable instead of the regular item style.
        when (style.separatorType) {
            ZPItemStyle.ZPSeparatorType.dot -> {
                view.background = GradientDrawable().apply {
                    // If the palette has no colour, the drawable stays uncoloured.
                    listener.appDataProvider.paletteManager.getColor(style.bgColorId, colorIndex)?.let { setColor(it.toInt()) }
                    // The radius is the larger side, e.g. 8×12 gives 12 before toPx. That is at
                    // least half of either side, so the shape rounds fully.
                    cornerRadius = ((item.itemSizeAttribute.height.value.coerceAtLeast(item.itemSizeAttribute.width.value)).dpToPx(
                        view.context))
                }
            }
            else -> {
                applyItemStyle(view, listener, style, colorIndex, false)
            }
        }
        // View and container follow the same flag, so hiding the item also collapses its wrapper.
        setVisibleUnlessGone(view, state.isVisible)
        setVisibleUnlessGone(container, state.isVisible)
    }
}
