package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.data.ComponentDataItem

/**
 * Style handler for container components. Updates the container's own
 * style, shadow, ripple and visibility, and then hands the style on to
 * [onStyled].
 */
class ContainerStyleUpdater(
    val container: ViewGroup,
    val item: ZPItem,
    val state: ComponentDataItem,
    val listener: ScreenComponent,
    val onStyled: (ZPItemStyle) -> Unit,
) : (ZPItemStyle) -> Unit {
    override fun invoke(
        style: ZPItemStyle,
    ) {
        // The dataColor index selects the palette entry used for the container's colours.
        container.applyGroupItemStyle(listener, style, state.dataColor, 8)
        container.applyShadow(style.shadowStyle, item.itemSizeAttribute)
        container.applyRippleIfTappable(item.actionsList)
        container.toggleVisibility(state.isVisible)
        // Runs last, after the container's own style and visibility have been set.
        onStyled(style)
    }
}
