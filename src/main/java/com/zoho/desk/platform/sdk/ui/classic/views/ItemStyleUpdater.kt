/*
 * Style callback for a scroll view. Each style it receives is applied as a group style, together
 * with the item, listener and bound data captured when the callback was built.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyle
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView

/**
 * Applies the group style to the scroll view, as AccessibilityBinder does on a rebind.
 */
internal class ItemStyleUpdater(
    private val data: ZPlatformViewData?,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
    private val scrollView: SavedScrollView
) : (ZPItemStyle) -> Unit {
    /**
     * Every call reuses the same captured data. Only the style can differ between calls, so a
     * repeated call re-styles the view without rebinding its content.
     */
    override fun invoke(style: ZPItemStyle) {
        scrollView.applyGroupStyle(item, listener, style, data)
    }
}
