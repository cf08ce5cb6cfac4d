/*
 * Implements ZPWebViewHandler by turning each web view request into a coroutine launched in the
 * view model's viewModelScope. The setters and refresh wrap their arguments in event objects and
 * emit them on loadMoreChannel for whatever collects that channel. The getters, JavaScript
 * interface registration and script evaluation instead construct helper objects from the view
 * model and the caller's arguments inside the launched coroutine. Because every method launches
 * rather than suspends, plain non-coroutine callers can use the bridge.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.sdk.util.BaseUrl
import com.zoho.desk.platform.sdk.util.SetHint
import com.zoho.desk.platform.sdk.util.SetZoomEnableEvent
import com.zoho.desk.platform.sdk.util.ZoomResetEvent
import kotlinx.coroutines.launch

internal class WebViewBridge(private val viewModel: ScreenViewModel2) : ZPWebViewHandler {

    override fun setContent(content: String, isHtml: Boolean) {
        // Launching keeps this method non-suspending, and the pending emit is cancelled together
        // with viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.loadMoreChannel.emit(com.zoho.desk.platform.sdk.util.SetContent(content, isHtml))
        }
    }

    override fun setHint(hint: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadMoreChannel.emit(SetHint(hint))
        }
    }

    override fun setBaseUrl(url: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadMoreChannel.emit(BaseUrl(url))
        }
    }

    override fun getContent(resultCallback: ValueCallback<String>) {
        viewModel.viewModelScope.launch { CallbackEmitter(viewModel, resultCallback) }
    }

    override fun getPlainText(resultCallback: ValueCallback<String>) {
        viewModel.viewModelScope.launch { CallbackSender(viewModel, resultCallback) }
    }

    override fun setZoomEnable(isZoomEnable: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.loadMoreChannel.emit(SetZoomEnableEvent(isZoomEnable))
        }
    }

    override fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        viewModel.viewModelScope.launch { ValueKeyEmitter(viewModel, javascriptInterface, name) }
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        viewModel.viewModelScope.launch { ValueCallbackEmitter(viewModel, script, resultCallback) }
    }

    /**
     * Not an override of ZPWebViewHandler; it emits a ZoomResetEvent on the same channel the
     * setters use.
     */
    fun refresh() {
        viewModel.viewModelScope.launch {
            viewModel.loadMoreChannel.emit(ZoomResetEvent())
        }
    }
}
