/*
 * Drives the editor page's lifecycle in the WebView. onPageStarted clears the editor's
 * onPageFinished flag and onPageFinished sets it. It then pushes the configured base URL, colours,
 * sizes, content, hint, and edit and zoom flags into the page through editor setters and scripts.
 * Finally it installs a scroll hook, sets the text direction and notifies the listener's
 * onPageFinished action. Link handling either hands URLs to other apps or defers to the default
 * behaviour.
 */
package app.webview2

import android.content.Intent

import android.graphics.Bitmap

import android.net.Uri

import android.webkit.WebResourceRequest

import android.webkit.WebResourceResponse

import android.webkit.WebView

import android.webkit.WebViewClient

import ui.events.ArticleDetailsResponseHandler

import app.render2.invokeAction

import app.webview.WebViewEventListener

import com.zoho.platform.ui.component.webview.view.util.WebViewJsFunction as JsCommand

import com.zoho.platform.ui.component.webview.view.util.toScript

import org.json.JSONObject

class EditorWebViewClient(private val editor: CustomWebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        editor.onPageFinished = true
        editor.webViewConfig.baseUrl?.let { editor.setBaseUrl(it) }
        editor.webViewConfig.let { config ->
            config.textColor?.let { editor.setTextColor(it) }
            config.textSize?.let { editor.setTextSize(it) }
            config.lineHeight?.let { editor.setLineHeight(it) }
            config.content?.let { content ->
                val info = JSONObject.quote(content.first)
                val formatter = content.second
                config.content = Pair(content.first, formatter)
                if (editor.onPageFinished)
                    editor.evaluateJavascript(JsCommand.SET_CONTENT.toScript(info, formatter), null)
            }
            config.bgColor?.let { editor.setBgColor(it) }
            editor.setIsEditable(config.isEditable)
            // A styled hint takes precedence; the plain hint is used when hintWithStyles is null.
            config.hintWithStyles?.let { editor.setHintWithStyles(it.first, it.second) } ?: run {
                config.hint?.let { editor.setHint(it) }
            }
            editor.setAutoComplete(config.autoComplete)
            editor.setZoomEnable(config.zoomEnabled)
        }
        // The listener is registered in the capture phase (true) because scroll events do not
        // bubble, so scrolling inside any nested element also reaches onWebViewScroll.
        editor.evaluateJavascript(
            """
            document.addEventListener("scroll", e => {
                ZDWebViewNativeHandler.onWebViewScroll()
            }, true)
        """, null
        )
        editor.evaluateJavascript(JsCommand.SET_DIRECTION.toScript(JSONObject.quote(editor.direction)), null)
        editor.webViewListener?.let { listener ->
            val item = listener
            item.actions.onPageFinished?.let {
                invokeAction(it, ArticleDetailsResponseHandler.PAGE_FINISHED, item.data)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The flag stays false from here until onPageFinished runs for the new page.
        editor.onPageFinished = false
    }

    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        val webViewListener = editor.webViewListener
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Each request is opened with an ACTION_VIEW intent, and returning true cancels loading
        // inside the WebView; a failed start, such as when no app matches, is ignored and true is
        // still returned.
        if (editor.webViewConfig.openLinksExternally) {
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                editor.context.startActivity(intent)
            } catch (_: Exception) {
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Whenever a listener is set, this returns false and the WebView loads the URL itself.
        return editor.webViewListener == null && super.shouldOverrideUrlLoading(view, url)
    }
}
