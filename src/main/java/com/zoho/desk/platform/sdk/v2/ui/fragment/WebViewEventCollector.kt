/*
 * Routes editor and zoom commands to an EditorWebView in the container wrapper. Each event is
 * mapped by its type to one web view call, and the event's fields are passed straight through.
 * Event types not listed do nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.core.view.get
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

/**
 * Applies [ZoomEventBase] events to the [EditorWebView] shown as the first
 * child of the fragment's container wrapper, if there is one.
 *
 * The lookup runs per event so it picks up whichever EditorWebView
 * (if any) is currently mounted.
 */
internal class WebViewEventCollector(
    private val fragment: PlatformFragment
) : suspend (ZoomEventBase) -> Unit {

    override suspend operator fun invoke(event: ZoomEventBase) {
        // Only the first child is examined. An empty wrapper or a first child of another type
        // yields null.
        val webView = fragment.containerWrapper.let { wrapper ->
            if (wrapper.childCount > 0) wrapper[0] else null
        } as? EditorWebView
        // With no editor mounted, the event is dropped, not queued.
        if (webView == null) return
        // Result callbacks from GetContent, GetPlainText and EvaluateJavascript go straight to the
        // web view, so their replies reach the sender from there. A zoom reset is carried out as a
        // page reload.
        when (event) {
            is ZoomResetEvent -> webView.reload()
            is BaseUrl -> webView.setBaseUrl(event.url)
            is AddJavascriptInterface -> webView.addJavascriptInterface(
                event.javascriptInterface,
                event.name
            )

            is EvaluateJavascript -> webView.evaluateJavascript(
                event.script,
                event.resultCallback
            )

            is GetContent -> webView.getContent(event.resultCallback)
            is GetPlainText -> webView.getPlainText(event.resultCallback)
            is SetContent -> webView.setContent(
                event.content,
                event.isHtml
            )

            is SetHint -> webView.setHint(event.hint)

            is SetZoomEnableEvent -> webView.setZoomEnable(
                event.isZoomEnable
            )

            else -> Unit
        }
    }
}
