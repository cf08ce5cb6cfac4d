/*
 * Styles a KeyedNestedScrollView when it is invoked with an item style. Group styling from the
 * item and data comes first, with a no-op callback. Nested scrolling then follows the style's
 * scroll flag, and the edge glow takes the palette color for the tint id.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.isScrollEnabled
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

internal class ScrollViewStyleUpdater(
    private val scrollView: KeyedNestedScrollView,
    private val item: ZPlatformUIProto.ZPItem,
    private val binder: ScreenComponent,
    private val data: ComponentDataItem,
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {

    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) {
        scrollView.bindGroupStyle(
            item,
            data,
            binder,
            NoOpStyleCallback,
        )

        scrollView.isNestedScrollingEnabled = style.isScrollEnabled()

        // The data color is the default for this lookup, and a null result sets no glow color.
        binder.appDataProvider.paletteManager.getColor(
            style.tintColorId,
            data.dataColor,
        )?.let { mColor ->
            scrollView.setEdgeGlowColor(mColor.toInt())
        }
    }
}
