/*
 * Applies an accessibility value to a list view, taking the haptic-feedback switch from the SDK
 * configuration of the app that owns the list's data provider.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

class AccessibilityHapticHandler(private val listView: ListComponentView) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(value: ZPDataItem.ZPAccessibility) {
        val dataProvider = listView.componentListener.appDataProvider
        // The configuration is read on every call rather than cached when the handler is built.
        val hapticEnabled = ZPlatformSDK.getConfiguration(dataProvider.appId).accessibility.enableHapticFeedback
        listView.applyAccessibility(value, hapticEnabled)
    }
}
