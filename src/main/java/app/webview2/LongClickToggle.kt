package app.webview2

import app.webview.WebViewLongClickListener

/**
 * The web view's kind of the merged ToggleLongClickCoroutine (its other kind, an ActionHolder's
 * flag, waits in src/pending): sets the long-click listener for the editor's enabled state.
 */
class LongClickToggle(private val target: CustomWebView,
                      private val enabled: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        target.setOnLongClickListener(WebViewLongClickListener(enabled))
    }
}
