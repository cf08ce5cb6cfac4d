/*
 * Binds a web viewer to parameter flows for URL, HTML, CSS, script and viewer settings.
 * Construction seeds each flow from the optional viewer, or from a static fallback parameter when
 * a field is absent. It derives a state value from each flow and fixes the initial source type.
 * bindWebView later pushes a new view's parameters into the same flows and settings state, then
 * hands the viewer to WebViewSourceSetter. Items without a viewer change nothing.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import com.zoho.platform.data.state.property.WebViewSource

// WebView component binding (URL, HTML, CSS, JS, properties)
class WebViewBinding(
    viewer: ZPWebViewer?,
    val stateVariableGetter: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : WebViewerData, WebViewBinder {

    /**
     * Resolved on each read, so callers get the settings state that bindWebView updates.
     */
    override val settings: WebViewerSettings get() = propertyHandler

    // Processes WebView updates (URL, HTML, CSS, JS, properties)
    override fun bindWebView(view: ZPWebView) {
        // A view without a viewer returns before any update is launched.
        val src = view.viewer ?: return

        // Content updates launch in the binding's scope. Settings updates launch in the settings
        // state's own scope.
        ComposeBridgeUtils.launchParamUpdate(urlState, src.url, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(htmlState, src.html, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(cssStyleState, src.cssStyle, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(jsScriptState, src.jsScript, coroutineScope)

        val prop = src.property_
        // Without a property block, all viewer settings keep their current values.
        if (prop != null) {
            val scope = webViewProperty.scope
            ComposeBridgeUtils.launchParamUpdate(webViewProperty.zoomEnabledState, prop.isZoomEnabled, scope)
            ComposeBridgeUtils.launchParamUpdate(webViewProperty.scrollEnabledState, prop.isScrollEnabled, scope)
            ComposeBridgeUtils.launchParamUpdate(webViewProperty.cacheEnabledState, prop.isCacheEnabled, scope)
            ComposeBridgeUtils.launchParamUpdate(webViewProperty.scrollIndicatorEnabledState, prop.isScrollIndicatorEnabled, scope)
            ComposeBridgeUtils.launchParamUpdate(webViewProperty.javaScriptEnabledState, prop.isJavaScriptEnabled, scope)
            ComposeBridgeUtils.launchParamUpdate(webViewProperty.localStorageEnabledState, prop.isLocalStorageEnabled, scope)
            ComposeBridgeUtils.launchParamUpdate(
                webViewProperty.singlePageNavigationState as MutableStateFlow<ZPInputParam>,
                prop.isSinglePageNavigation,
                scope
            )
        }

        // Once the parameter updates are launched, the new viewer and this binding go to
        // WebViewSourceSetter in a coroutine of the binding's scope.
        coroutineScope.launch { WebViewSourceSetter(src, this@WebViewBinding)() }
    }

    // URL parameter, falling back to an empty static parameter
    val urlState: MutableStateFlow<ZPInputParam> = MutableStateFlow(viewer?.url ?: inputParam(ZPScope.Static, null))
    /**
     * The derived flow follows urlState. The backend value is the construction-time URL, and it is
     * null when that viewer or its URL was absent.
     */
    val urlSource: StateValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(urlState, stateVariableGetter, coroutineScope),
        viewer?.url?.value_,
        null
    )

    override val url: ParamValue get() = this.urlSource

    // HTML parameter, falling back to an empty static parameter
    val htmlState: MutableStateFlow<ZPInputParam> = MutableStateFlow(viewer?.html ?: inputParam(ZPScope.Static, null))
    val htmlSource: StateValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(htmlState, stateVariableGetter, coroutineScope),
        viewer?.html?.value_,
        null
    )

    override val html: ParamValue get() = this.htmlSource

    // Source type — URL when a URL parameter is present, otherwise HTML
    override val sourceType: MutableStateFlow<WebViewSource> = MutableStateFlow(if (viewer?.url != null) WebViewSource.URL else WebViewSource.HTML)

    /**
     * CSS and script fall back to a static parameter holding an empty string, while URL and HTML
     * fall back to one holding null.
     */
    val cssStyleState: MutableStateFlow<ZPInputParam> = MutableStateFlow(viewer?.cssStyle ?: inputParam(ZPScope.Static, ""))
    val cssStyleSource: StateValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(cssStyleState, stateVariableGetter, coroutineScope),
        viewer?.cssStyle?.value_,
        null
    )

    override val cssStyle: ParamValue get() = this.cssStyleSource

    val jsScriptState: MutableStateFlow<ZPInputParam> = MutableStateFlow(viewer?.jsScript ?: inputParam(ZPScope.Static, ""))
    val jsScriptSource: StateValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(jsScriptState, stateVariableGetter, coroutineScope),
        viewer?.jsScript?.value_,
        null
    )

    override val jsScript: ParamValue get() = this.jsScriptSource

    /**
     * bindWebView and settings both act on this one instance.
     */
    val webViewProperty: WebViewerPropertyState = WebViewerPropertyState(viewer?.property_, stateVariableGetter, coroutineScope)
    /**
     * Same object as webViewProperty, so updates through either name are visible through both.
     */
    val propertyHandler: WebViewerPropertyState = webViewProperty
}
