package app.webview2

import app.webview.WebViewLongClickListener

/**
 * The web view's long-click toggle: sets the long-click listener for the editor's enabled state.
 */
class LongClickToggle(private val target: CustomWebView,
                      private val enabled: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        target.setOnLongClickListener(WebViewLongClickListener(enabled))
    }
}
