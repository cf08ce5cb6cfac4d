/*
 * Connects an input web view's events to the screen's input bridge. Content changes become text
 * changes, and a finished load becomes a web-content-loaded event, both keyed by record id and
 * key.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener

internal class InputWebViewListener(
    private val componentListener: ScreenViewModel?,
    private val recordId: String,
    private val key: String,
): ZDWebViewListener {
    /**
     * The default handler runs first, then the content is reported as text; a null screen model or
     * bridge drops the report.
     */
    override fun onContentChanged(content: String) {
        super.onContentChanged(content)
        componentListener?.inputActionBridge?.onTextChange(
            recordId, key, content
        )
    }

    override fun onContentLoaded() {
        // Unlike onContentChanged, this does not call the default handler.
        componentListener?.inputActionBridge?.onWebContentLoaded(recordId, key)
    }

    /**
     * Page-finished is ignored. The request and URL handling below keep the ZDWebViewListener
     * defaults.
     */
    override fun onPageFinished() {
    }

    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return super.shouldInterceptRequest(request)
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(request)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return super.shouldOverrideUrlLoading(url)
    }
}
