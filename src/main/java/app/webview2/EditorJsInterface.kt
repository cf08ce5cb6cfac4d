/*
 * Exposes methods that page JavaScript calls on the editor WebView. WebView runs these on a
 * background thread, so most of them switch to Dispatchers.Main before touching the view or
 * calling evaluateJavascript; hideDropdown and onWebViewScroll only write editor fields. Content
 * and load events are forwarded to the listener's actions through invokeAction. showDropdown
 * starts a round trip that ends in CaretCoordinatesCallback.
 */
package app.webview2

import ui.events.ArticleDetailsResponseHandler

import ui.events.OnContentChanged

import android.util.Log

import android.webkit.JavascriptInterface

import app.render2.invokeAction

import app.util.ActionFactory

import com.zoho.platform.ui.component.webview.view.util.WebViewJsFunction as JsCommand

import com.zoho.platform.ui.component.webview.view.util.toScript

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

class EditorJsInterface(private val editor: CustomWebView) {

    @JavascriptInterface
    fun hideDropdown() {
        editor.showDropdown.value = false
    }

    @JavascriptInterface
    fun onContentChanged(content: String) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("webview", "onContentChanged called with content: $content")
            // Focus is requested on the view before the listener's onContentChanged action, if one
            // is set, receives the new content.
            editor.requestFocus()
            editor.webViewListener?.let { listener ->
                val item = listener
                item.actions.onContentChanged?.let {
                    invokeAction(it, OnContentChanged(content), item.data)
                }
            }
        }
    }

    @JavascriptInterface
    fun onContentLoaded() {
        ActionFactory.launchAfterDelay(150L) {
            // The listener is looked up when the delayed block runs, not when the page reports the
            // load.
            editor.webViewListener?.let { listener ->
                val item = listener
                item.actions.onContentLoaded?.let {
                    invokeAction(it, ArticleDetailsResponseHandler.CONTENT_LOADED, item.data)
                }
            }
        }
    }

    @JavascriptInterface
    fun onFocusChange(hasFocus: String, yPos: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            // Only a gain of focus scrolls; toBoolean matches "true" ignoring case, and any other
            // string counts as lost focus.
            if (hasFocus.toBoolean().not()) return@launch
            val cursorYPosition = yPos?.toFloatOrNull() ?: 0f
            editor.scrollCursorIntoView(cursorYPosition)
        }
    }

    @JavascriptInterface
    fun onKeyUp(cursorYPos: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            val cursorYPosition = cursorYPos?.toFloatOrNull() ?: 0f
            editor.scrollCursorIntoView(cursorYPosition)
        }
    }

    @JavascriptInterface
    fun onWebViewLoaded(width: String, contentHeight: String) {
        val updateWidth: suspend CoroutineScope.() -> Unit = {
            if (editor.cacheWidth) {
                val webViewContentWidth = width.toFloatOrNull() ?: 0F
                // The width arrives in CSS pixels and is scaled by density, with 1 added to cover
                // truncation; for example, 360 at density 2.75 gives 991. maxOf stops the stored
                // width from ever shrinking.
                editor.currentItemWidth = maxOf(
                    (webViewContentWidth * editor.resources.displayMetrics.density).toInt() + 1,
                    editor.currentItemWidth
                )
            }
        }
        CoroutineScope(Dispatchers.Main).launch { updateWidth() }
    }

    @JavascriptInterface
    fun onWebViewScroll() {
        editor.documentScrollListener = ScrollListener.INVOKING
    }

    @JavascriptInterface
    fun showDropdown() {
        val requestCaretCoordinates: suspend CoroutineScope.() -> Unit = {
            try {
                // evaluateJavascript must run on the UI thread; its result goes to
                // CaretCoordinatesCallback, which opens the dropdown.
                editor.evaluateJavascript(
                    JsCommand.GET_CARET_COORDINATES.toScript(),
                    CaretCoordinatesCallback(editor)
                )
            } catch (e: Exception) {
                Log.e("webview", "showDropdown exception: ${e.localizedMessage}")
            }
        }
        CoroutineScope(Dispatchers.Main).launch { requestCaretCoordinates() }
    }
}
