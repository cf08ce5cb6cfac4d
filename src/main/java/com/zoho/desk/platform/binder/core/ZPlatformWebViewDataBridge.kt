package com.zoho.desk.platform.binder.core

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler

/**
 * A data bridge class for interacting with a WebView.
 *
 * Implement this interface to handle WebView events from the host app.
 */
public interface ZPlatformWebViewDataBridge {

    /**
     * This is the only member without a default body, so every implementation must accept the
     * handler passed here.
     */
    public fun initialize(webViewHandler: ZPlatformOnWebViewHandler)

    /**
     * Invoked when the page has finished loading in the WebView.
     */
    public fun onPageFinished() {}

    /**
     * Invoked when the content has successfully loaded in the WebView.
     */
    public fun onContentLoaded() {}

    /**
     * Invoked when the WebView gains or loses focus.
     *
     * @param hasFocus Indicates whether the WebView has gained focus (true) or lost focus (false).
     */
    public fun onFocusChange(hasFocus: Boolean) {}

    /**
     * Invoked when the content in the WebView changes.
     *
     * @param content The updated content of the WebView.
     */
    public fun onContentChanged(content: String) {}

    /**
     * Provides script content for the WebView.
     *
     * @return A JavaScript content, or null.
     */
    public fun getScriptContent(): String? {
        return null
    }

    /**
     * Provides link content for the WebView.
     *
     * @return A link content, or null.
     */
    public fun getLinkContent(): String? {
        return null
    }

    /**
     * Handles the decision to override the default URL loading behavior.
     *
     * @param request A [WebResourceRequest] representing the resource being loaded.
     * @return True if the app needs to handle the URL; false to allow the WebView to default behavior.
     */
    public fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        // False by default, which leaves loading of every request to the WebView.
        return false
    }

    /**
     * Handles the decision to override the default URL loading behavior.
     *
     * @param url A [String] representing the URL being loaded.
     * @return True if the app needs to handle the URL; false to allow the WebView to default behavior.
     */
    public fun shouldOverrideUrlLoading(url: String): Boolean {
        // This is a string overload of the request-based check and also defaults to false, so both
        // must be overridden for consistent handling.
        return false
    }

    /**
     * Intercepts the request for a given resource before it is loaded by the WebView.
     *
     * @param request A [WebResourceRequest] object representing the resource request.
     * @return A [WebResourceResponse] if the WebView should use this response, or
     *         null to let the WebView load the resource itself.
     */
    public fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        // Null by default, so every resource is fetched by the WebView itself.
        return null
    }
}
