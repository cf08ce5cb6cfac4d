/*
 * Style callback for one child of a LinearLayout. When a style arrives, it is applied to the child
 * along with the layout, item, listener and data captured at construction.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyItemViewStyle

/**
 * Styles [child] with [layout] as its container, as LayoutChildBinder does on a rebind.
 */
internal class LayoutStyleApplier(
    private val child: View,
    private val layout: LinearLayout,
    private val data: ZPlatformViewData?,
    private val item: ZPItem,
    private val listener: ScreenViewModel
) : (ZPItemStyle) -> Unit {
    /**
     * It may run several times. Each run starts from the same child, layout and data, so only the
     * incoming style changes what is applied.
     */
    override fun invoke(style: ZPItemStyle) {
        child.applyItemViewStyle(layout, item, listener, style, data)
    }
}
