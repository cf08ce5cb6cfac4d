package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import com.zoho.platform.data.state.property.WebViewSource

internal class WebViewSourceSetter(
    private val webViewer: ZPWebViewer,
    private val webViewState: WebViewBinding
) {
    /**
     * Emits only when the source type differs from the current one, so repeated calls with the
     * same viewer emit nothing.
     */
    suspend operator fun invoke() {
        if (webViewer.url != null && webViewState.sourceType.value != WebViewSource.URL) {
            webViewState.sourceType.emit(WebViewSource.URL)
            // A URL switch takes precedence; the HTML source is not considered in this run
            return
        }
        if (webViewer.url == null && webViewer.html != null && webViewState.sourceType.value != WebViewSource.HTML) {
            webViewState.sourceType.emit(WebViewSource.HTML)
        }
    }
}
