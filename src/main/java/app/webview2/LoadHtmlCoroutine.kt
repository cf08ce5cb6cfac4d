/*
 * Builds an HTML page around the given fragments and loads it into the editor. It does this only
 * when the editor has no webUrl and at least one fragment differs from the last call.
 */
package app.webview2

suspend fun loadHtmlCoroutine(
    editor: CustomWebView,
    body: String?,
    styleLinks: String?,
    styleText: String?
) {
    if (editor.webUrl == null) {
        if (body != editor.pendingScript || styleLinks != editor.pendingText || styleText != editor.pendingHtml) {
            // Resetting the flag marks the page as not ready until
            // EditorWebViewClient.onPageFinished runs for the new document.
            editor.onPageFinished = false
            val document = """
        <html>
            <head>
                <script src="file:///android_asset/js/ZDCWebView.js"></script>
                <script src="file:///android_asset/js/ZDCWebEditor.js"></script>
                ${styleLinks ?: ""}
                <link type="text/css" rel="stylesheet" href="file:///android_asset/css/ZDCWebView.css"/>
                <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
            </head>
            <body>
                <div 
                    id="content"
                    style="
                        width: 100%;
                        max-width: 100%;
                        box-sizing: border-box;
                        overflow-wrap: break-word;
                        word-wrap: break-word;
                        word-break: break-word;
                    ">
                        ${styleText ?: ""}
                </div>
                ${body ?: ""}
            </body>
        </html>
    """.trimIndent()

            editor.loadDataWithBaseURL(
                "file:///android_asset", document, "text/html; charset=utf-8", "UTF-8", null
            )
        }
        // The latest fragments are stored even when nothing was reloaded, so an identical next
        // call is skipped.
        editor.pendingScript = body
        editor.pendingText = styleLinks
        editor.pendingHtml = styleText
    }
}
