package com.zoho.desk.platform.binder.core

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.binder.core.util.ZPItemBinder

/**
 * Every member has a default body, so an implementer overrides only the hooks it needs and the
 * rest stay inert.
 */
interface ZPWebView : ZPItemBinder {
    /**
     * @param  url - target link to load
     * @return - whether loading of this url is overridden, false by default
     */
    fun shouldOverrideUrlLoading(url: String?): Boolean {
        return false
    }

    /**
     * @param  request - target WebResourceRequest
     * @return - whether loading of this request is overridden, false by default
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // Same default as the String overload; overriding one of the two does not change what the
        // other returns.
        return false
    }

    /**
     * @param  request - target WebResourceRequest
     * @return - WebResourceResponse for a custom implementation
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // Null by default; per the doc, a non-null response is what a custom implementation
        // supplies.
        return null
    }

    fun getScriptContent(): String? {
        return null
    }

    fun getLinkContent(): String? {
        return null
    }

    /**
     * callback for content loaded
     */
    fun onContentLoaded() {
    }

    /**
     * callback for content changed
     * @param content - content of the webview
     */
    fun onContentChanged(content: String) {
    }

    /**
     * callback for after webview completed loading
     */
    fun onPageFinished() {
    }

    /**
     * Empty by default; the handler arrives only as this argument, so an implementer that needs it
     * later has to keep it.
     */
    fun onWebViewHandler(webViewHandler: ZPWebViewHandler) {}
}
