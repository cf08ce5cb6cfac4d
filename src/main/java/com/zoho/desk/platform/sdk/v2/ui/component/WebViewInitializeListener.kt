/*
 * Loads the editor's HTML once the web view's initialization reports SUCCESS, passing the
 * ZPWebView's script content and link content to loadHtml. Every other progress state falls into
 * the empty branch, so nothing is loaded until success arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView

internal class WebViewInitializeListener(
    private val webViewLoader: EditorWebView,
    private val webView: ZPWebView
) : (ZPInitializeProgress) -> Unit {
    override fun invoke(initializeProgress: ZPInitializeProgress) {
        when (initializeProgress) {
            ZPInitializeProgress.SUCCESS -> {
                webViewLoader.loadHtml(webView.getScriptContent(), webView.getLinkContent())
            }

            else -> {}
        }
    }
}
