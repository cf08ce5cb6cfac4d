/*
 * Connects an editor web view to a binder only when the binder is a ZPWebView; a null or other
 * binder is ignored. The data's handler is passed first when data exists, then the binder is
 * initialized with a listener holding both views, and finally the web view gets its listener
 * adapter.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.WebViewData
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView

class WebViewBinderAction(private val webView: EditorWebView, private val item: ZPlatformUIProto.ZPItem, private val data: WebViewData?) : (ZPItemBinder?) -> Unit {
    override fun invoke(binder: ZPItemBinder?) {
        val wv = binder as? ZPWebView ?: return
        data?.let { wv.onWebViewHandler(it.handler) }
        wv.initialize(WebViewInitializeListener(webView, wv))
        webView.setWebViewListener(WebViewListenerAdapter(wv, item))
    }
}
