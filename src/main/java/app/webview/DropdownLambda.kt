/*
 * Kind 0 returns the web view. Any other kind sets the web view's showDropdown state from a
 * Boolean argument.
 */
package app.webview

import app.webview2.CustomWebView
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DropdownLambda(val webView: CustomWebView, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> webView
      else -> {
        // An argument that is not a Boolean throws a cast exception here.
        val value = p1 as Boolean
        webView.showDropdown.value = value
        Unit
      }
    }
  }
}
