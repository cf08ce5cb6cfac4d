package com.zoho.platform.ui.component.webview.view.util

/**
 * Written from their callers (CustomWebView, EditorWebViewClient, EditorJsInterface): the script
 * that calls a page function with its arguments as given, and a colour as the page's #RRGGBB.
 */
fun WebViewJsFunction.toScript(vararg params: Any?): String =
    params.joinToString(",", "$jsName(", ")")

fun convertColorToHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
