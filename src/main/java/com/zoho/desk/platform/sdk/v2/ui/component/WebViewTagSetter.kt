/*
 * Function object that stores each received ScreenComponent as the web view container's tag,
 * replacing any earlier tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class WebViewTagSetter(
    private val webView: WebViewContainer
) : (ScreenComponent) -> Unit {
    override fun invoke(value: ScreenComponent) {
        webView.tag = value
    }
}
