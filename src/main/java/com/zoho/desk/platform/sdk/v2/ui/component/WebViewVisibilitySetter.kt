/*
 * Maps a boolean onto the web view container's visibility; false uses GONE, removing it from
 * layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer

class WebViewVisibilitySetter(private val webView: WebViewContainer) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        webView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
