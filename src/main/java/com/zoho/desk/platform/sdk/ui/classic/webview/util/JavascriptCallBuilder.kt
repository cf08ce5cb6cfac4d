/*
 * Builds a javascript: URL that calls the command's name, with the params joined by commas.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.util

internal object JavascriptCallBuilder {
    fun buildJavascriptCall(method: WebViewCommand, vararg params: Any?): String {
        val jsfunc = StringBuilder("javascript:")
        jsfunc.append(method.name).append("(")
        var separator = ""
        for (item in params) {
            // Params are appended unquoted, so a name f with params 1 and 2 gives
            // javascript:f(1,2).
            jsfunc.append(separator).append(item)
            separator = ","
        }
        jsfunc.append(")")
        return jsfunc.toString()
    }
}
