/*
 * Exposes an EditorWebView through the ZPlatformOnWebViewHandler interface. Each method hands its
 * arguments straight to the matching EditorWebView method. Results come back only through the
 * callbacks passed in.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.webkit.ValueCallback
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView

internal class WebViewHandlerAdapter(private val webView: EditorWebView) : ZPlatformOnWebViewHandler {
    /**
     * The callback may be null, and it is passed on as given.
     */
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        webView.evaluateJavascript(script, callback)
    }

    override fun setContent(content: String, htmlEditor: Boolean) {
        webView.setContent(content, htmlEditor)
    }

    override fun setHint(hint: String) {
        webView.setHint(hint)
    }

    override fun getContent(resultCallback: ValueCallback<String>) {
        webView.getContent(resultCallback)
    }

    override fun getPlainText(resultCallback: ValueCallback<String>) {
        webView.getPlainText(resultCallback)
    }

    /**
     * The interface's setBaseURL maps onto EditorWebView's setBaseUrl.
     */
    override fun setBaseURL(baseURL: String) {
        webView.setBaseUrl(baseURL)
    }

    override fun setZoomEnable(enable: Boolean) {
        webView.setZoomEnable(enable)
    }

    /**
     * The object is handed on unchanged under the given name.
     */
    override fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        webView.addJavascriptInterface(javascriptInterface, name)
    }
}
