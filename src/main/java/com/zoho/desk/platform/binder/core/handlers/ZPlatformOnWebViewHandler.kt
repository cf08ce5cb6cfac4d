/*
 * Provides web view calls: setting content, hint, zoom and base URL, reading content or plain text
 * through callbacks, and running or exposing JavaScript.
 */
package com.zoho.desk.platform.binder.core.handlers

import android.webkit.ValueCallback

public interface ZPlatformOnWebViewHandler {
    public fun setHint(hint: String)
    public fun setZoomEnable(enable: Boolean)
    /**
     * htmlEditor defaults to true.
     */
    public fun setContent(content: String, htmlEditor: Boolean = true)
    public fun getContent(resultCallback: ValueCallback<String>)
    public fun getPlainText(resultCallback: ValueCallback<String>)
    public fun addJavascriptInterface(javascriptInterface: Any, name: String)
    /**
     * The callback may be omitted when the result is not needed.
     */
    public fun evaluateJavascript(script: String, callback: ValueCallback<String>? = null)
    public fun setBaseURL(baseURL: String)
}
