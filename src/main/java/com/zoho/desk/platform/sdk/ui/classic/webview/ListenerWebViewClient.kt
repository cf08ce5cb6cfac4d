/*
 * Passes WebView navigation, request interception and page-load events for an EditorWebView to its
 * optional listener, and pushes the editor's stored config into the page once loading ends. For
 * each URL or request hook, a non-null listener result wins. A null result or a missing listener
 * falls back to the default WebViewClient behaviour. The editor's onPageFinished flag is cleared
 * when a load starts and set when it finishes.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zoho.desk.platform.sdk.ui.classic.webview.util.WebViewCommand
import com.zoho.desk.platform.sdk.ui.classic.webview.util.JavascriptCallBuilder
import org.json.JSONObject

internal class ListenerWebViewClient(private val webView: EditorWebView): WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        return webView.webViewListener?.shouldOverrideUrlLoading(request) ?: super.shouldOverrideUrlLoading(
            view,
            request
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return webView.webViewListener?.shouldOverrideUrlLoading(url) ?: super.shouldOverrideUrlLoading(
            view,
            url
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A null listener result falls through to the default interception, which lets the WebView
        // load the resource itself.
        return webView.webViewListener?.shouldInterceptRequest(request) ?: return super.shouldInterceptRequest(
            view,
            request
        )
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.onPageFinished = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.onPageFinished = true
        webView.config.baseUrl?.let {
            webView.setBaseUrl(it)
        }
        webView.config.textColor?.let {
            webView.setTextColor(it)
        }
        webView.config.textSize?.let {
            webView.setTextSize(it)
        }
        webView.config.lineHeight?.let {
            webView.setLineHeight(it)
        }
        webView.config.content?.let { (content, baseUrl) ->
            webView.setContent(content, baseUrl)
        }
        webView.config.backgroundColor?.let {
            webView.setBgColor(it)
        }
        // Editability and zoom are applied on every load, unlike the nullable settings above,
        // which are skipped when unset.
        webView.setIsEditable(webView.config.isEditable)
        webView.config.hint?.let {
            webView.setHint(it)
        }
        webView.config.transferScrollToParent?.let { (l, r) ->
            webView.setHorizontalScrollListener(l, r)
        }
        webView.setZoomEnable(webView.config.enableZoom)
        EditorWebView.evaluate(webView, JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_DIRECTION, JSONObject.quote(webView.direction)))
        // The listener is told the page has finished only after every setting and the text
        // direction have been sent to the page.
        webView.webViewListener?.onPageFinished()
    }
}
