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
        applyGroupItemStyle(container, listener, style, state.dataColor)
        container.applyShadow(style.shadowStyle, item.itemSizeAttribute)
        applyRippleIfTappable(container, item.actionsList)
        setVisibleUnlessGone(container, state.isVisible)
        // Runs last, after the container's own style and visibility have been set.
        onStyled(style)
    }
}
