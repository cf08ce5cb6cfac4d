package app.webview

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A web-view item as ItemContent draws it (the first commit's renderWebWidget → renderWebViewer →
 * renderWebView: an AndroidView over a web view, written from those callers). The viewer's url is
 * loaded, or, when it has no url, its html with its css and script; the viewer's properties are set
 * on the view (JavaScript, zoom, cache, local storage, scroll indicators). A source is loaded again
 * only when it changes. When a page has finished loading, onPageFinished's method runs on the
 * engine. Web views with an editor instead of a viewer render nothing.
 */
@Composable
fun renderWebWidget(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    val webView = item.webView ?: return
    val viewer = webView.viewer ?: return
    val scope = rememberCoroutineScope()
    fun value(param: ZPInputParam?) = param?.let { engine.resolveParamValue(it, emptyMap()) }
    val url = value(viewer.url)?.stringValue
    val html = value(viewer.html)?.stringValue
    val css = value(viewer.cssStyle)?.stringValue.orEmpty()
    val script = value(viewer.jsScript)?.stringValue.orEmpty()
    val property = viewer.property_
    val javaScript = value(property?.isJavaScriptEnabled)?.boolValue ?: true
    val zoom = value(property?.isZoomEnabled)?.boolValue ?: false
    val cache = value(property?.isCacheEnabled)?.boolValue ?: false
    val localStorage = value(property?.isLocalStorageEnabled)?.boolValue ?: false
    val scrollIndicator = value(property?.isScrollIndicatorEnabled)?.boolValue ?: false
    val onPageFinished: ZPAction? = webView.action?.onPageFinished
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        if (onPageFinished != null) {
                            scope.launch(Dispatchers.IO) {
                                engine.executeMethod(onPageFinished.methodId, HashMap(), TriggeredActionType.Unknown)
                            }
                        }
                    }
                }
            }
        },
        modifier = modifier,
        update = { view ->
            view.settings.javaScriptEnabled = javaScript
            view.settings.setSupportZoom(zoom)
            view.settings.builtInZoomControls = zoom
            view.settings.displayZoomControls = false
            view.settings.cacheMode = if (cache) WebSettings.LOAD_CACHE_ELSE_NETWORK else WebSettings.LOAD_DEFAULT
            view.settings.domStorageEnabled = localStorage
            view.isVerticalScrollBarEnabled = scrollIndicator
            view.isHorizontalScrollBarEnabled = scrollIndicator
            // The source last loaded is kept on the view, so a recomposition does not load it again
            val source = url ?: html?.let { "<html><head><style>$css</style></head><body>$it<script>$script</script></body></html>" }
            if (source != null && view.tag != source) {
                view.tag = source
                if (url != null) {
                    view.loadUrl(url)
                } else {
                    view.loadDataWithBaseURL(null, source, "text/html; charset=utf-8", "UTF-8", null)
                }
            }
        }
    )
}
