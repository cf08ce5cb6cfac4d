package com.zoho.desk.platform.sdk.ui.classic.webview.listener

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * What an EditorWebView reports: content changes from its editor script and the page and request
 * callbacks of its WebViewClient. The defaults do nothing, intercept nothing and let every URL
 * load.
 */
interface WebViewListener {
    fun onContentChanged(content: String) {}
    fun onContentLoaded() {}
    fun onPageFinished() {}
    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? = null
    fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean = false
    fun shouldOverrideUrlLoading(url: String): Boolean = false
}
