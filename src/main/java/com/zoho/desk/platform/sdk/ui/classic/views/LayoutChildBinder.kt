/*
 * Binds data to one child of a LinearLayout. Style goes onto the child through applyItemViewStyle,
 * with the layout passed in as parent. Accessibility and the tap-action flag apply to the layout
 * itself, not the child.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyItemViewStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction

/**
 * Applies the item's data-bound style onto [child] inside [layout], then the
 * layout's accessibility.
 */
internal class LayoutChildBinder(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
    private val child: View
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        item.applyItemStyle(listener, data) { itemStyle ->
            child.applyItemViewStyle(layout, item, listener, itemStyle, data)
        }
        val hasAction = item.hasTapAction()
        // The SDK configuration is fetched by app id on every invoke. Null data gives a null
        // accessibility value.
        layout.applyAccessibility(data?.accessibilityValue, com.zoho.desk.platform.sdk.ZPlatformSDK.getConfiguration(listener.appDataHolder.appId).accessibility, hasAction)
    }
}
