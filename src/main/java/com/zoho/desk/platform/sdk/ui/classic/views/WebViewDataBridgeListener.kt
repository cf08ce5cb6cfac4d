/*
 * Passes every web view event and request decision straight to a ZPlatformWebViewDataBridge, so
 * the bridge alone decides request interception and URL overrides. Only onContentChanged also runs
 * the default ZDWebViewListener handler first.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener

internal class WebViewDataBridgeListener(
    private val bridge: ZPlatformWebViewDataBridge,
) : ZDWebViewListener {
    override fun onContentChanged(content: String) {
        // The default handler runs first, then the bridge sees the same content.
        super.onContentChanged(content)
        bridge.onContentChanged(content)
    }

    override fun onContentLoaded() {
        bridge.onContentLoaded()
    }

    override fun onPageFinished() {
        bridge.onPageFinished()
    }

    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return bridge.shouldInterceptRequest(request)
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        return bridge.shouldOverrideUrlLoading(request)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return bridge.shouldOverrideUrlLoading(url)
    }
}
