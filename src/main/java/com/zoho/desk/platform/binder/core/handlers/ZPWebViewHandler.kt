/*
 * Declares web view control: hint, zoom, content treated as HTML by default, reading content or
 * plain text back through a ValueCallback, JavaScript bridging and a base URL.
 */
package com.zoho.desk.platform.binder.core.handlers

import android.webkit.ValueCallback

public interface ZPWebViewHandler : ZPBaseHandler {
    public fun setHint(hint: String)
    public fun setZoomEnable(isZoomEnable: Boolean)
    public fun setContent(content: String, isHtml: Boolean = true)
    public fun getContent(resultCallback: ValueCallback<String>)
    public fun getPlainText(resultCallback: ValueCallback<String>)
    public fun addJavascriptInterface(javascriptInterface: Any, name: String)
    public fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>? = null)
    public fun setBaseUrl(url: String)
}
