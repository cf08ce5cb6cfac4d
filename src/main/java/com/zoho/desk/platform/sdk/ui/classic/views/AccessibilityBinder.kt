/*
 * Binds view data to a SavedScrollView as a function value. Inside the applyItemStyle callback,
 * the resolved style sets the group style, nested scrolling and, when a colour resolves, the edge
 * glow. Accessibility is applied after applyItemStyle returns, outside that callback. Every step
 * reads from the ScreenViewModel held in listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyle
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.setEdgeGlowColor
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver

internal class AccessibilityBinder(
    private val customView: SavedScrollView,
    private val item: ZPItem,
    private val listener: ScreenViewModel
) : Function1<ZPlatformViewData?, Unit> {

    override fun invoke(data: ZPlatformViewData?) {
        item.applyItemStyle(listener, data) { itemStyle ->
            customView.applyGroupStyle(item, listener, itemStyle, data)
            // The nested-scroll flag is rewritten on each style pass, so a later bind can turn it
            // back on or off.
            customView.isNestedScrollingEnabled  = itemStyle.scrollStyle.isScrollEnabled

            val colorId = itemStyle.tintColorId
                // The resolver gets the style's tint colour id, the app palette manager, and
                // data's dataColor passed through zeroToNull; with null data the third argument
                // comes from a null dataColor.
                val edgeColor = ThemeValueResolver.resolve(colorId, listener.appDataHolder.paletteManager, data?.dataColor.zeroToNull())

                // A null result leaves the glow colour from any earlier bind in place.
                if (edgeColor != null) {
                    customView.setEdgeGlowColor(edgeColor)
                }
        }

        val hasAction = item.hasTapAction()
        // The accessibility configuration is looked up by app id on each invoke. Null data passes
        // a null accessibility value.
        customView.applyAccessibility(data?.accessibilityValue, com.zoho.desk.platform.sdk.ZPlatformSDK.getConfiguration(listener.appDataHolder.appId).accessibility, hasAction)
    }
}
