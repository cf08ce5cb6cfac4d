/*
 * Rebinds the web view with new data through bindWebViewData. The record id and listener come from
 * the view's ZPlatformUILiveData tag when present and otherwise from the constructor, while the
 * key always comes from the item.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer

internal class WebViewBindingAction(
    private val webView: EditorWebView,
    private val recordId: String,
    private val componentListener: ScreenViewModel,
    private val container: WebViewContainer,
    private val item: ZPItem
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        val liveData = webView.tag as? ZPlatformUILiveData
        val rId = liveData?.recordId ?: recordId
        val listener = liveData?.componentListener ?: componentListener
        val key = item.key
        bindWebViewData(webView, data, container, rId, key, listener, item)
    }
}
