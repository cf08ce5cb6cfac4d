package app.webview

import android.view.View

/**
 * Written from its caller (LongClickToggle): an editor that is not enabled consumes the long click,
 * so no selection starts; an enabled one leaves it to the web view.
 */
class WebViewLongClickListener(private val enabled: Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = !enabled
}
