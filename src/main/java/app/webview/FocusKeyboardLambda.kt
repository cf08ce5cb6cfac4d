/*
 * Kind 0 reads the web view's showDropdown state as a Boolean. Any other kind focuses the web view
 * and raises the soft keyboard for it.
 */
package app.webview

import android.view.inputmethod.InputMethodManager
import app.webview2.CustomWebView
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FocusKeyboardLambda(val webView: CustomWebView, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> webView.showDropdown.value as Boolean
      else -> {
        webView.focusContent()
        // showSoftInput below only takes effect on a focused view, so focus comes first.
        webView.requestFocus()
        val imm = webView.context.getSystemService("input_method") as InputMethodManager
        imm.showSoftInput(webView, 0)
        Unit
      }
    }
  }
}
