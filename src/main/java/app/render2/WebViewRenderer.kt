package app.render2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import app.action.MethodEngine
import app.platform.model.ZPActionData
import app.screen.ScreenState
import app.ui.binding.ArgumentSink
import app.webview.DropdownLambda as WebViewFactory
import app.webview2.CustomWebView
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import ui.events.ActionType

// The web view's pieces of the merged ScreenRendererKt file facade (moved here; the rest waits in
// src/pending/java/app/render2/ScreenRendererKt.kt).

// Builds a ZPAction from the resolved event and hands it to the environment's dispatcher
fun invokeAction(resolver: ArgumentSink, event: ActionType, environment: ScreenState) {
    val resolved = resolver.createActionHandler(event)
    val action = ZPAction(resolved.key, resolved.methodId, null, resolved.arguments.filterIsInstance<ZPArgument>())
    val invocation = ZPActionData(resolved, action)
    environment.proceedDoPerform(invocation)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun renderWebView(modifier: Modifier, zdWebView: CustomWebView, configure: (CustomWebView) -> Unit, focusRequester: FocusRequester? = null) {
    // The focus requester is applied only when one is given.
    val viewModifier = focusRequester?.let { modifier.focusRequester(it) } ?: modifier
    AndroidView(
        factory = WebViewFactory(zdWebView, 0) as (Context) -> CustomWebView,
        modifier = viewModifier,
        update = ViewCallback(configure, zdWebView)
    )
}

/**
 * A web view item's viewer (ItemContent's web view type; written: the first commit's
 * renderWebViewer reads viewer settings the data model lacks): its page drawn in a CustomWebView
 * through renderWebView — the url when one is given, else the html, with its css in the page's head
 * and its script after the content.
 */
@Composable
fun renderWebViewItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    val viewer = item.webView?.viewer ?: return
    val context = LocalContext.current
    val webView = remember { CustomWebView(context) }
    val url = viewer.url?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val html = viewer.html?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val css = viewer.cssStyle?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val js = viewer.jsScript?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    renderWebView(modifier, webView, { view ->
        if (url != null) {
            if (view.webUrl != url) {
                view.webUrl = url
                view.loadUrl(url)
            }
        } else {
            view.runInScope(
                js?.takeIf { it.isNotEmpty() }?.let { "<script>$it</script>" },
                css?.takeIf { it.isNotEmpty() }?.let { "<style>$it</style>" },
                html
            )
        }
    })
}
