package app.ui.binding

import app.ui.callbacks.ParamValue
import com.zoho.platform.data.state.property.WebViewSource
import kotlinx.coroutines.flow.StateFlow

/**
 * A web viewer's bound state, as a web view item's holder hands it on (the viewer side of the
 * holder's `webView`; [WebEditorData] is the editor side): the page's url or html with its css and
 * script, which of the two to load, and the viewer's settings. Written from its two holders'
 * overrides (WebViewItem2, WebViewBinding).
 */
interface WebViewerData {
    val url: ParamValue
    val html: ParamValue
    val cssStyle: ParamValue
    val jsScript: ParamValue
    val sourceType: StateFlow<WebViewSource>
    val settings: WebViewerSettings
}
