/*
 * Implements the web view handler interface by forwarding each call to a WebViewData owner. Each
 * forward runs inside its own coroutine launched on the owner's viewModelScope, so the interface
 * methods return without waiting for that work. Content, hint and zoom changes are emitted as
 * event objects on owner.mNotifierType. Callbacks, script evaluation and JavaScript interfaces go
 * through the owner's send methods or helper lambdas.
 */
package com.zoho.desk.platform.sdk.data

import android.webkit.ValueCallback
import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.sdk.util.SetContent
import com.zoho.desk.platform.sdk.util.SetHint
import com.zoho.desk.platform.sdk.util.SetZoomEnableEvent
import kotlinx.coroutines.launch

class WebViewHandlerImpl(private val owner: WebViewData) : ZPWebViewHandler {

    override fun setBaseUrl(url: String) {
        owner.viewModelScope.launch {
            StringResultLambda(owner, url).invoke()
        }
    }

    /**
     * The callback is passed on, not invoked here, so when content is delivered is up to the
     * owner.
     */
    override fun getContent(resultCallback: ValueCallback<String>) {
        owner.viewModelScope.launch {
            owner.sendCallback(resultCallback)
        }
    }

    override fun getPlainText(resultCallback: ValueCallback<String>) {
        owner.viewModelScope.launch {
            WebViewCallbackLambda(owner, resultCallback).invoke()
        }
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        owner.viewModelScope.launch {
            // The callback may be null and is forwarded as is.
            owner.sendEvaluate(script, callback)
        }
    }

    override fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        owner.viewModelScope.launch {
            owner.sendValue(javascriptInterface, name)
        }
    }

    override fun setContent(content: String, forceLink: Boolean) {
        owner.viewModelScope.launch {
            owner.mNotifierType.emit(SetContent(content, forceLink))
        }
    }

    override fun setHint(hint: String) {
        owner.viewModelScope.launch {
            owner.mNotifierType.emit(SetHint(hint))
        }
    }

    override fun setZoomEnable(enable: Boolean) {
        owner.viewModelScope.launch {
            owner.mNotifierType.emit(SetZoomEnableEvent(enable))
        }
    }

    /**
     * This method is not part of the handler interface and is reachable only through this class's
     * type.
     */
    fun refresh() {
        owner.viewModelScope.launch {
            EmptyResultLambda(owner).invoke()
        }
    }

}
