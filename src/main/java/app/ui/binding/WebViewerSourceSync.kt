/*
 * Sets the web view source type from the viewer, preferring URL over HTML. It emits only when the
 * current value differs, so repeated syncs emit nothing new.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import com.zoho.platform.data.state.property.WebViewSource

class WebViewerSourceSync(
    private val viewKey: ZPWebViewer,
    private val state: WebViewItem2
) {
    suspend fun sync() {
        if (viewKey.url != null) {
            if (state.sourceType.value != WebViewSource.URL) {
                state.sourceType.emit(WebViewSource.URL)
                // A URL source takes precedence over HTML
                return
            }
        }
        // For example, with url null, html set and the current type URL, this emits HTML. If both
        // are null, the type stays as it is.
        if (viewKey.url == null && viewKey.html != null) {
            if (state.sourceType.value != WebViewSource.HTML) {
                state.sourceType.emit(WebViewSource.HTML)
            }
        }
    }
}
