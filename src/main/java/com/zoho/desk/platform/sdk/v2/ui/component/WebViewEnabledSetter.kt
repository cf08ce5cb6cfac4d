/*
 * Function object that writes each received Boolean to the web view container's enabled flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer

class WebViewEnabledSetter(
    private val webView: WebViewContainer
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        webView.isEnabled = value
    }
}
