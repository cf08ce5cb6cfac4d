/*
 * Dispatches a command object to the matching operation on an editor web view, one branch per
 * command class. A zoom reset reloads the page; content reads, plain-text reads and script
 * evaluation hand their result callbacks to the web view; the remaining commands set the base URL,
 * a JavaScript interface under its name, content with its HTML flag, the hint, or zoom enablement.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.util.AddJavascriptInterface
import com.zoho.desk.platform.sdk.util.BaseUrl
import com.zoho.desk.platform.sdk.util.EvaluateJavascript
import com.zoho.desk.platform.sdk.util.GetContent
import com.zoho.desk.platform.sdk.util.GetPlainText
import com.zoho.desk.platform.sdk.util.SetContent
import com.zoho.desk.platform.sdk.util.SetHint
import com.zoho.desk.platform.sdk.util.SetZoomEnableEvent
import com.zoho.desk.platform.sdk.util.ZoomEventBase
import com.zoho.desk.platform.sdk.util.ZoomResetEvent

class WebViewCommandHandler(private val webView: EditorWebView) : (ZoomEventBase) -> Unit {
    override fun invoke(command: ZoomEventBase) {
        // A command of any other class matches no branch and does nothing.
        when (command) {
            is ZoomResetEvent -> webView.reload()
            is BaseUrl -> webView.setBaseUrl(command.url)
            is AddJavascriptInterface -> webView.addJavascriptInterface(command.javascriptInterface, command.name)
            is EvaluateJavascript -> webView.evaluateJavascript(command.script, command.resultCallback)
            is GetContent -> webView.getContent(command.resultCallback)
            is GetPlainText -> webView.getPlainText(command.resultCallback)
            is SetContent -> webView.setContent(command.content, command.isHtml)
            is SetHint -> webView.setHint(command.hint)
            is SetZoomEnableEvent -> webView.setZoomEnable(command.isZoomEnable)
        }
    }
}
