package app.config

import org.json.JSONObject

/**
 * A CustomWebView's settings as last set (by CustomWebView and
 * EditorWebViewClient): kept until the page has finished loading, then sent to the page.
 */
class EditorConfig {
    var cacheEnabled: Boolean = false
    var localStorageEnabled: Boolean = false
    var singlePageNavigation: Boolean = false
    var zoomEnabled: Boolean = false
    var autoComplete: Boolean = false
    var isEditable: Boolean = false
    var clipboardDisabled: Boolean = false
    var openLinksExternally: Boolean = false
    var baseUrl: String? = null
    var bgColor: Int? = null
    var textColor: Int? = null
    var textSize: Int? = null
    var lineHeight: Float? = null
    var hint: String? = null
    var hintWithStyles: Pair<String, JSONObject>? = null
    var content: Pair<String, String>? = null
}
