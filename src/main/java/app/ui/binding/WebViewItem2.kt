/*
 * Resolves a web viewer's URL, HTML, CSS, script and settings into state values and records
 * whether the URL or the HTML feeds the view. bindWebView later passes a newer viewer description
 * through WebViewerSourceSync on the given scope, which updates these same objects.
 */
package app.ui.binding

import kotlinx.coroutines.launch
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty
import com.zoho.platform.data.state.property.WebViewSource

class WebViewItem2(viewer: ZPWebViewer?, private val stateGetter: (CardItem) -> ParamValue, private val coroutineScope: CoroutineScope) : WebViewerData, WebViewBinder {
    override val url: ParamValue
    override val html: ParamValue
    override val sourceType: MutableStateFlow<WebViewSource>
    override val cssStyle: ParamValue
    override val jsScript: ParamValue
    override val settings: WebViewerSettings

    init {
        this.url = stateGetter(ValueVariable(viewer?.url, TypedValue()))
        this.html = stateGetter(ValueVariable(viewer?.html, TypedValue()))
        // URL wins whenever one is present; a null viewer or a missing url selects HTML, even when
        // html is null too.
        this.sourceType = MutableStateFlow(if ((viewer?.url != null)) WebViewSource.URL else WebViewSource.HTML)
        this.cssStyle = stateGetter(ValueVariable(viewer?.cssStyle, TypedValue()))
        this.jsScript = stateGetter(ValueVariable(viewer?.jsScript, TypedValue()))
        val property: ZPWebViewerProperty? = viewer?.property_
        // A null property_ is passed through to the settings state unchanged.
        this.settings = WebViewerSettingsState(property, stateGetter)
    }

    override fun bindWebView(view: ZPWebView) {
        // Views without a viewer are ignored.
        val viewer = view.viewer ?: return
        // The sync is launched rather than awaited, so the new source applies after this call
        // returns.
        coroutineScope.launch { WebViewerSourceSync(viewer, this@WebViewItem2).sync() }
    }
}
