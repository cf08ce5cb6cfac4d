/*
 * Adapts ZDWebViewListener callbacks from the editor web view to a ZPWebView. URL override checks,
 * request interception, content-loaded events and page-finished events pass straight through, and
 * any value the ZPWebView returns is returned unchanged. Content changes are forwarded only when
 * the item declares an onTextChange action. That list is searched again on every change, so an
 * item with no actions never forwards content.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener

internal class WebViewListenerAdapter(
    private val webView: ZPWebView,
    private val item: ZPItem
) : ZDWebViewListener {
    override fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        return webView.shouldOverrideUrlLoading(request)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return webView.shouldOverrideUrlLoading(url)
    }

    override fun onContentChanged(content: String) {
        // The interface's default handling runs before the action check, so it happens even when
        // the content is not forwarded.
        super.onContentChanged(content)
        // Forward content changes only when the item declares a text-change action
        if (item.actionsList.find { it.uiActionType == ZPActionType.onTextChange } != null)
            webView.onContentChanged(content)
    }

    override fun onContentLoaded() {
        webView.onContentLoaded()
    }

    override fun onPageFinished() {
        webView.onPageFinished()
    }

    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return webView.shouldInterceptRequest(request)
    }
}
