/*
 * Bridges the binder's list, view, web view and screen interfaces to whichever implementations are
 * set in the mutable fields, and answers with interface defaults or fixed fallbacks when a field
 * is null. ZPScreen calls are split three ways: doPerform and initialize go to coreBinder, render
 * goes to rendering, and the rest go to screen. Data-preparation calls that have no target still
 * invoke the supplied preparer, passing a fixed consumer object; the list, screen and UI-state
 * ones discard every item. The class also owns ten shared flows, exposes each through a read-only
 * view, and builds four helper objects from this instance.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Vibrator
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.lifecycle.ViewModel

import com.zoho.desk.platform.binder.core.ZPDiffUtil
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.ZPView
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.handlers.ZPViewHandler
import com.zoho.desk.platform.binder.core.handlers.ZPWebViewHandler
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.util.numberOrZero

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.SelectionEventBase
import com.zoho.desk.platform.sdk.util.ZoomEventBase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * View model that forwards the binder interfaces to the attached implementations and
 * falls back to the interface defaults when none is attached. Owns the screen's event flows.
 */
class ScreenViewModel2 :
    ViewModel(), ZPListView, ZPView, ZPWebView, ZPScreen {

    /**
     * Target of doPerform and initialize only; while it is null, both calls do nothing and the
     * initializer is never called.
     */
    var coreBinder: ZPCoreBinder? = null
    /**
     * Receives the ZPScreen calls other than doPerform, initialize and render; when null,
     * doRender, onScreenAction, prepareScreenData and prepareUIStateData use fallbacks, and the
     * other calls do nothing.
     */
    var screen: ZPScreen? = null
    var view: ZPView? = null
    var listView: ZPListView? = null
    var webView: ZPWebView? = null

    var savedBundle: Bundle? = null
    var renderer: ((Int?) -> Vibrator)? = null
    var restoredBundle: Bundle? = null
    /**
     * Consulted only by render; while it is null, render returns the ZPScreen default for the
     * requested type.
     */
    var rendering: ZPRendering? = null

    // Pending state
    val pendingRequests = ArrayList<ComponentDataItem>()
    val pendingResults = ArrayList<ComponentDataItem>()

    // -- Event flows --
    val renderChannel = MutableSharedFlow<ZPInitializeProgress>()
    /**
     * Every channel here is created with default arguments, so replay is zero and emit suspends
     * until the current collectors take the value; a value emitted while nobody collects is lost.
     */
    val dataChannel = MutableSharedFlow<Unit>()
    val uiStateChannel = MutableSharedFlow<ZPScreenSegmentType>()
    val listDataChannel = MutableSharedFlow<ListEvent>()
    val loadMoreChannel = MutableSharedFlow<ZoomEventBase>()
    val viewChannel = MutableSharedFlow<String>()
    val webChannel = MutableSharedFlow<ZPUIState>()
    val screenChannel = MutableSharedFlow<SelectionEventBase>()
    val actionChannel = MutableSharedFlow<Pair<Int, Int>>()
    val systemChannel = MutableSharedFlow<ZPFocusDirection>()

    // -- Read-only views of the event flows --
    val renderFlow: SharedFlow<ZPInitializeProgress> = renderChannel.asSharedFlow()
    /**
     * Read-only wrappers over the same flows: collectors see exactly what is emitted on the
     * matching channel but cannot emit through these references.
     */
    val dataFlow: SharedFlow<Unit> = dataChannel.asSharedFlow()
    val uiStateFlow: SharedFlow<ZPScreenSegmentType> = uiStateChannel.asSharedFlow()
    val listDataFlow: SharedFlow<ListEvent> = listDataChannel.asSharedFlow()
    val loadMoreFlow: SharedFlow<ZoomEventBase> = loadMoreChannel.asSharedFlow()
    val viewFlow: SharedFlow<String> = viewChannel.asSharedFlow()
    val webFlow: SharedFlow<ZPUIState> = webChannel.asSharedFlow()
    val screenFlow: SharedFlow<SelectionEventBase> = screenChannel.asSharedFlow()
    val actionFlow: SharedFlow<Pair<Int, Int>> = actionChannel.asSharedFlow()
    val systemFlow: SharedFlow<ZPFocusDirection> = systemChannel.asSharedFlow()

    // -- Sub-handlers for binder interfaces --
    val viewModelViewHandler = ViewModelViewHandler(this)
    /**
     * Property initializers run top to bottom, so these helpers receive this instance after all
     * the flows above are already assigned; moving them higher would hand over an object whose
     * flow fields are still null.
     */
    val screenListViewHandler = ScreenListViewHandler(this)
    internal val webViewBridge = WebViewBridge(this)
    val screenHandlerImpl = ScreenHandlerImpl(this)

    // -- ZPListView --

    override val diffUtil: ZPDiffUtil? get() = listView?.diffUtil

    /**
     * A null count from a missing list view passes through numberOrZero before the toInt
     * conversion, so the caller never receives null.
     */
    override fun getItemCount(): Int = listView?.getItemCount().numberOrZero().toInt()

    /**
     * The fallback applies only when listView is null, because an attached view's count is a
     * non-null Int.
     */
    override fun getLoadMoreIntervalCount(): Int =
        listView?.getLoadMoreIntervalCount() ?: super<ZPListView>.getLoadMoreIntervalCount()

    /**
     * With no list view attached, the call is dropped and onComplete is never invoked.
     */
    override fun loadMore(nextPage: Int, onComplete: (isMoreDataAvailable: Boolean) -> Unit) {
        listView?.loadMore(nextPage, onComplete)
    }

    override fun onListViewHandler(listViewHandler: ZPListViewHandler) {
        listView?.onListViewHandler(listViewHandler)
    }

    /**
     * The elvis branch runs only when listView is null, since the delegated call yields Unit
     * otherwise; the data source's preparer then runs with NoOpListDataCallback, which drops each
     * item it receives.
     */
    override fun prepareListViewData(listDataSource: ZPListItemDataSource) {
        listView?.prepareListViewData(listDataSource)
            ?: listDataSource.prepareDataItem.invoke(NoOpListDataCallback)
    }

    // -- ZPView --

    override fun onViewHandler(viewHandler: ZPViewHandler) {
        view?.onViewHandler(viewHandler)
    }

    /**
     * Same pattern as prepareListViewData, but the consumer passed when no view is attached is
     * DataItemConsumer.
     */
    override fun prepareViewData(prepareDataItem: ((ZPDataItem) -> Unit) -> Unit) {
        view?.prepareViewData(prepareDataItem)
            ?: prepareDataItem.invoke(DataItemConsumer)
    }

    // -- ZPWebView --

    override fun getLinkContent(): String? = webView?.getLinkContent()

    override fun getScriptContent(): String? = webView?.getScriptContent()

    override fun onContentChanged(content: String) {
        webView?.onContentChanged(content)
    }

    override fun onContentLoaded() {
        webView?.onContentLoaded()
    }

    override fun onPageFinished() {
        webView?.onPageFinished()
    }

    override fun onWebViewHandler(webViewHandler: ZPWebViewHandler) {
        webView?.onWebViewHandler(webViewHandler)
    }

    /**
     * Unlike the Boolean overloads below, this falls back to the ZPWebView default both when no
     * web view is attached and when the attached one returns null.
     */
    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? =
        webView?.shouldInterceptRequest(request) ?: super<ZPWebView>.shouldInterceptRequest(request)

    /**
     * The attached web view's Boolean answer is non-null, so the default is used only when webView
     * is null.
     */
    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean =
        webView?.shouldOverrideUrlLoading(request)
            ?: super<ZPWebView>.shouldOverrideUrlLoading(request)

    override fun shouldOverrideUrlLoading(url: String?): Boolean =
        webView?.shouldOverrideUrlLoading(url)
            ?: super<ZPWebView>.shouldOverrideUrlLoading(url)

    // -- ZPScreen --

    override fun doPerform(actionHandler: ZPActionHandler) {
        coreBinder?.doPerform(actionHandler)
    }

    /**
     * Gives screen full control of the segments when it is set; it decides which segments are
     * rendered and in what order.
     */
    override fun doRender(render: (segmentType: ZPScreenSegmentType) -> Unit) {
        val currentScreen = screen
        if (currentScreen != null) {
            currentScreen.doRender(render)
        } else {
            // Without a screen, the callback receives all five segment types in this fixed order,
            // from top navigation to bottom navigation.
            render.invoke(ZPScreenSegmentType.TOP_NAVIGATION)
            render.invoke(ZPScreenSegmentType.COLLAPSING_HEADER)
            render.invoke(ZPScreenSegmentType.FLOATING_HEADER)
            render.invoke(ZPScreenSegmentType.CONTAINER)
            render.invoke(ZPScreenSegmentType.BOTTOM_NAVIGATION)
        }
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        coreBinder?.initialize(initializer)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        screen?.onResultData(requestKey, bundle)
    }

    /**
     * The ZPScreen default runs only when screen is null, because the delegated call yields Unit
     * otherwise.
     */
    override fun onScreenAction(notifier: ZPScreenActionNotifier) {
        screen?.onScreenAction(notifier)
            ?: super.onScreenAction(notifier)
    }

    override fun onScreenHandler(screenHandler: ZPScreenHandler) {
        screen?.onScreenHandler(screenHandler)
    }

    override fun onSystemAction(actionNotifier: ZPSystemActionNotifier) {
        screen?.onSystemAction(actionNotifier)
    }

    /**
     * As with list data, a missing screen still runs the data source's preparer, with a consumer
     * that drops every item.
     */
    override fun prepareScreenData(screenDataSource: ZPScreenDataSource) {
        screen?.prepareScreenData(screenDataSource)
            ?: screenDataSource.prepareDataItem.invoke(NoOpScreenDataCallback)
    }

    override fun prepareUIStateData(
        type: ZPUIStateType,
        prepareDataItem: ((ZPDataItem) -> Unit) -> Unit
    ) {
        // The UI-state type is not passed to the fallback; the preparer runs with
        // NoOpUIStateDataCallback whatever the type is.
        screen?.prepareUIStateData(type, prepareDataItem)
            ?: prepareDataItem.invoke(NoOpUIStateDataCallback)
    }

    override fun render(type: ZPRenderUIType): ZPRender =
        rendering?.render(type) ?: super<ZPScreen>.render(type)

    override fun onBackPressed(backPress: ZPBackPress) {
        screen?.onBackPressed(backPress)
    }

    override fun resumeFromBackStack() {
        screen?.resumeFromBackStack()
    }
}
