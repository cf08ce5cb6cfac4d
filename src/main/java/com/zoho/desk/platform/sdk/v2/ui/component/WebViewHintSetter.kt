/*
 * Callback that sets an editor web view's hint, turning a null hint into an empty one.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView

class WebViewHintSetter(private val webView: EditorWebView) : (String?) -> Unit {
    override fun invoke(text: String?) {
        webView.setHint(text ?: "")
    }

}
