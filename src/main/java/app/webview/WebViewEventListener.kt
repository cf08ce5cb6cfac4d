package app.webview

import app.screen.ScreenState
import app.ui.binding.WebViewAction

/**
 * Written from its callers (WebViewConfigLambda builds it; CustomWebView, EditorJsInterface and
 * EditorWebViewClient read it, naming it WebViewListener, EditorWebViewListener and ChipItem): the
 * web view item's actions and the screen state they are dispatched to.
 */
data class WebViewEventListener(val actions: WebViewAction, val data: ScreenState)
