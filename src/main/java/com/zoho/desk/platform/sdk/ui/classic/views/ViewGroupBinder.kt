/*
 * Shared binding for any ViewGroup-based item. It first resolves the item's style and applies it
 * through StyleApplier. It then sets accessibility from the data and from the SDK configuration of
 * the listener's app.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction

internal object ViewGroupBinder {
    fun bind(group: ViewGroup, data: ZPlatformViewData?, item: ZPItem, componentListener: ScreenViewModel) {
        // Style is applied before accessibility.
        item.applyItemStyle(componentListener, data, StyleApplier(group, data, item, componentListener))
        // The accessibility configuration is looked up on every bind, by the appId held in the
        // listener's appDataHolder. hasTapAction tells applyAccessibility whether the group
        // responds to taps.
        group.applyAccessibility(data?.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, item.hasTapAction())
    }
}
