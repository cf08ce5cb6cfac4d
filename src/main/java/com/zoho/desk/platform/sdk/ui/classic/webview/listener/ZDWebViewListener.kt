/*
 * Callback contract for a web view host. By default it declines URL overrides and request
 * interception, and supplies no script or link content. Implementers must handle the page-finished
 * and content-loaded events themselves.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.listener

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface ZDWebViewListener {
    fun shouldOverrideUrlLoading(request: WebResourceRequest) = false
    fun shouldOverrideUrlLoading(webUrl: String) = false
    val scriptContent: String?
        get() = null
    val linkContent: String?
        get() = null
    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? = null
    fun onPageFinished()
    fun onContentLoaded()
    fun onContentChanged(content: String) {}
}
