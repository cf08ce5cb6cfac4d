/*
 * Receives callbacks that the page's JavaScript calls on the editor. JavaScript interface methods
 * run off the main thread, so each one launches a coroutine on Dispatchers.Main before touching
 * the view or its listener. Content and load events go to the listener. Focus and key-up events
 * scroll the reported height into view, and scroll results update the editor's left and right
 * blocked-edge flags.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WebViewJsBridge(private val webView: EditorWebView) {

    @JavascriptInterface
    fun onContentChanged(content: String) {
        CoroutineScope(Dispatchers.Main).launch {
            webView.requestFocus()
            webView.webViewListener?.onContentChanged(content)
        }
    }

    @JavascriptInterface
    fun onFocusChange(hasFocus: String, value: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            // hasFocus arrives as a string; only "true", in any case, causes a scroll, and a
            // missing or unparsable value scrolls using 0.
            if (hasFocus.toBoolean()) {
                EditorWebView.scrollIntoView(webView, value?.toFloatOrNull() ?: 0f)
            }
        }
    }

    @JavascriptInterface
    fun onContentLoaded(content: String) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(150L)
            withContext(Dispatchers.Main) {
                webView.webViewListener?.onContentLoaded()
                if (webView.isPlatformV2) {
                    webView.webViewListener?.onContentChanged(content)
                }
            }
        }
    }

    @JavascriptInterface
    fun onKeyUp(contentHeight: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            EditorWebView.scrollIntoView(webView, contentHeight?.toFloatOrNull() ?: 0f)
        }
    }

    @JavascriptInterface
    fun onScrollFinished(isLeft: Boolean, isRight: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            webView.leftEdgeBlocked = isLeft
            webView.rightEdgeBlocked = isRight
        }
    }
}
