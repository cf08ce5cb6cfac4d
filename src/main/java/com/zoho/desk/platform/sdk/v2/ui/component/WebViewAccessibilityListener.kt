/*
 * Callback that applies an accessibility item to an editor web view. The haptic-feedback flag
 * comes from the SDK configuration for the screen component's app id.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

class WebViewAccessibilityListener(private val webView: EditorWebView, private val componentListener: ScreenComponent) :
    (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        // The configuration is fetched on every call, not captured when the listener is
        // constructed, so each update uses the current lookup.
        webView.applyAccessibility(accessibility,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
