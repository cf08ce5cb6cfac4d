package com.zoho.desk.platform.sdk.ui.classic.webview.listener

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * What an EditorWebView reports: content changes from its editor script and the page and request
 * callbacks of its WebViewClient. A null answer to a request callback leaves it to the default
 * WebViewClient behaviour.
 */
interface WebViewListener {
    fun onContentChanged(content: String)
    fun onContentLoaded()
    fun onPageFinished()
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse?
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean?
    fun shouldOverrideUrlLoading(url: String?): Boolean?
}
