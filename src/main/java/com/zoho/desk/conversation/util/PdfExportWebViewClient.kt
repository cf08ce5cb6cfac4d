/*
 * Once the chat page has loaded in the web view, passes that web view to the system print service
 * so the user can print it or save it as a PDF.
 */
package com.zoho.desk.conversation.util

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Webview client to handle load and print chat data.
 */
class PdfExportWebViewClient(val context: Context, val webView: WebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // This uses the web view given to the constructor, not the view argument.
        val printAdapter = webView.createPrintDocumentAdapter("Chat_Export");

        val printAttribute = PrintAttributes.Builder().build()
        printManager.print("Chat PDF Export", printAdapter, printAttribute)
    }
}
