package app.render2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.platform.model.ZPActionData
import app.proto.ScreenConfig
import app.screen.ScreenState
import app.screen.ZPViewGenerationData
import app.platform.session.AppLogicHandler
import app.webview.EvaluateScriptsLambda
import app.webview.ScriptCollectLambda
import kotlinx.coroutines.channels.Channel
import app.ui.binding.WebViewContainerSource
import app.webview.WebViewEventListener
import app.ui.binding.ArgumentSink
import app.webview.DropdownLambda as WebViewFactory
import app.webview2.CustomWebView
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.events.ActionType
import app.ui2.paddedModifier

// The web view's pieces of the screen renderer.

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
 * A web view item's viewer (ItemContent's web view type): its page drawn in a CustomWebView
 * through renderWebView — the url when one is given, else the html, with its css in the page's head
 * and its script after the content. The item's actions reach the web view's listener as its holder's
 * (SimpleWebViewItem) action holders (as WebViewConfigLambda attaches it, before the page loads); an action
 * the page fires (page finished, content loaded or changed) runs its method on the screen's engine.
 */
@Composable
fun renderWebViewItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, itemHolder: WebViewContainerSource) {
    val viewer = item.webView?.viewer ?: return
    val context = LocalContext.current
    val webView = remember { CustomWebView(context) }
    val url = viewer.url?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val html = viewer.html?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val css = viewer.cssStyle?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val js = viewer.jsScript?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue
    val scope = rememberCoroutineScope()
    val listener = remember(item) {
        val dispatch: (ZPActionData) -> Unit = { data ->
            scope.launch(Dispatchers.IO) {
                val params = HashMap<String, TypedValue?>()
                params.putAll(engine.resolveArguments(data.action?.arguments.orEmpty(), params, ArrayList()))
                engine.executeMethod(data.actionHandler.methodId, params, TriggeredActionType.Unknown)
            }
        }
        WebViewEventListener(
            itemHolder.getAction(),
            ScreenState(
                engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
                SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {},
                (engine.logicHandler as? AppLogicHandler)?.viewActions, emptyMap(), true
            )
        )
    }
    // The engine's evaluate-JS actions for this item's key: each script run in the page, one after another.
    LaunchedEffect(item, webView) {
        val scripts = Channel<String>(Channel.UNLIMITED)
        launch { ScriptCollectLambda(ZPViewGenerationData(item.key, item, null, listener.data, null), scripts, "").invoke() }
        EvaluateScriptsLambda(scripts, webView, 0).evaluateEach(this)
    }
    renderWebView(paddedModifier(modifier, itemHolder.size), webView, { view ->
        view.setWebViewListener(listener)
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
