/*
 * Configures the CustomWebView passed as the single argument. It fires the action callback,
 * attaches a listener built from the web view action and the component listener, and loads content
 * from the three string arguments. It then applies the hint, the input flags and a locale resolved
 * from showDropdown's value.
 */
package app.webview

import app.action.ActionCallback
import app.chat.task.LocaleManager
import app.crypto.keys.MutableState
import app.screen.ViewGenerationData
import app.ui.binding.WebViewAction
import app.webview2.CustomWebView
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class WebViewConfigLambda(
  val actionCallback: ActionCallback,
  val webViewAction: WebViewAction,
  val viewData: ViewGenerationData,
  val firstArg: String?,
  val secondArg: String?,
  val thirdArg: String?,
  val hint: String?,
  val hintStyles: JSONObject?,
  val allowAutoCorrect: Boolean,
  val allowSuggestions: Boolean,
  val allowCompletion: Boolean,
  val readOnly: Boolean,
  val showDropdown: MutableState<*>,
) : Lambda(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // An argument that is not a CustomWebView throws a cast exception before the callback runs.
    val webView = p1 as CustomWebView
    actionCallback.onAction()
    webView.setWebViewListener(WebViewEventListener(webViewAction, viewData.componentListener))
    webView.loadContent(firstArg, secondArg, thirdArg)
    webView.applyHint(hint, hintStyles)
    webView.applyFlags(allowAutoCorrect, allowSuggestions, allowCompletion, readOnly)
    // showDropdown's value is read as a nullable String. A resolver that is not a LocaleManager
    // throws a cast exception.
    webView.setLocale(
      (viewData.componentListener.localeConfig.resolver as LocaleManager).localeFor(showDropdown.value as String?)
    )
    return Unit
  }
}
