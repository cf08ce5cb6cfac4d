/*
 * Acts as a ZPScreen and ZPListView whose calls forward to optional delegates (screen, listView,
 * binder, rendering) and fall back to fixed defaults when a delegate is null. Events reach the UI
 * through MutableSharedFlows created with no replay or buffer. An emit therefore suspends until
 * the current collectors take the value, and the value is lost if none are collecting. Every flow
 * except uiFlow is also exposed read-only through its View counterpart. The delegates must be
 * assigned before forwarded calls take effect, and onCleared drops them again.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import kotlinx.coroutines.Job
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ScreenViewModel: ViewModel(), ZPScreen, ZPListView {

    /**
     * These flows keep no replay cache, so a collector that subscribes late never sees earlier
     * events.
     */
    val segmentEvents = MutableSharedFlow<Any>()
    val resultEvents = MutableSharedFlow<Any>()
    val uiStateEvents = MutableSharedFlow<Any>()
    val toastEvents = MutableSharedFlow<Any>()
    val requestEvents = MutableSharedFlow<Any>()
    val refreshEvents = MutableSharedFlow<Any>()
    val focusEvents = MutableSharedFlow<Any>()
    val permissionEvents = MutableSharedFlow<Any>()
    val resultDataEvents = MutableSharedFlow<Any>()
    val scrollEvents = MutableSharedFlow<Any>()
    val dataEvents = MutableSharedFlow<Any>()
    val signalEvents = MutableSharedFlow<Any>()
    val uiFlow = MutableSharedFlow<ActionBinding>()

    val segmentEventsView: SharedFlow<Any> = segmentEvents.asSharedFlow()
    val resultEventsView: SharedFlow<Any> = resultEvents.asSharedFlow()
    val uiStateEventsView: SharedFlow<Any> = uiStateEvents.asSharedFlow()
    val toastEventsView: SharedFlow<Any> = toastEvents.asSharedFlow()
    val requestEventsView: SharedFlow<Any> = requestEvents.asSharedFlow()
    val refreshEventsView: SharedFlow<Any> = refreshEvents.asSharedFlow()
    val focusEventsView: SharedFlow<Any> = focusEvents.asSharedFlow()
    val permissionEventsView: SharedFlow<Any> = permissionEvents.asSharedFlow()
    val resultDataEventsView: SharedFlow<Any> = resultDataEvents.asSharedFlow()
    val scrollEventsView: SharedFlow<Any> = scrollEvents.asSharedFlow()
    val dataEventsView: SharedFlow<Any> = dataEvents.asSharedFlow()
    val signalEventsView: SharedFlow<Any> = signalEvents.asSharedFlow()

    val subscriptions = ArrayList<String>()
    val pendingActions = ArrayList<ComponentDataItem>()
    val queuedSignals = ArrayList<ComponentDataItem>()

    /**
     * lazy runs the ProgressListenerFactory initializer on the first access to value and caches
     * the result for the lifetime of the view model.
     */
    val lazyDataSource = lazy(ProgressListenerFactory(this))
    val viewModelListener = ViewModelScreenHandler(this)

    val screenListener = ItemListViewHandler(this)

    /**
     * The count is computed once, on the first getLoadMoreIntervalCount call, and cached, so later
     * changes to what LoadMoreIntervalProvider reads are not seen.
     */
    val loadMoreIntervalCount = lazy(LoadMoreIntervalProvider(this))

    var savedInstanceState: Bundle? = null

    var argumentsCallback: (() -> Bundle?)? = null

    var renderer: ((Int?) -> android.os.Vibrator)? = null

    var arguments : Bundle? = null

    var pairFlow: Job? = null
    var screen: ZPScreen? = null
    var listView: ZPListView? = null
    var binder: ZPCoreBinder? = null
    var rendering: ZPRendering? = null

    var savedResult : Bundle? = null

    override fun doPerform(actionHandler: ZPActionHandler) {
        // Without a binder, the action handler is ignored.
        binder?.doPerform(actionHandler)
    }

    override fun doRender(render: (segmentType: ZPScreenSegmentType) -> Unit) {
        // Without a delegate screen, every segment is rendered in layout order
        screen?.doRender(render)
            ?: run {
                render(ZPScreenSegmentType.TOP_NAVIGATION)
                render(ZPScreenSegmentType.COLLAPSING_HEADER)
                render(ZPScreenSegmentType.FLOATING_HEADER)
                render(ZPScreenSegmentType.CONTAINER)
                render(ZPScreenSegmentType.BOTTOM_NAVIGATION)
            }
    }

    override fun getItemCount(): Int {
        // A null listView makes the safe call yield null, which numberOrZero receives before the
        // conversion to Int.
        return listView?.getItemCount().numberOrZero().toInt()
    }

    override fun getLoadMoreIntervalCount(): Int {
        return loadMoreIntervalCount.value
    }

    override fun initialize(initializer: (status: ZPInitializeProgress) -> Unit) {
        // With no binder, the Elvis branch reports SUCCESS at once, so initialization completes
        // without any binder work.
        binder?.initialize(initializer)?:initializer(ZPInitializeProgress.SUCCESS)
    }

    override fun loadMore(index: Int, onComplete: (Boolean) -> Unit) {
        // With no listView, onComplete(false) is called synchronously, so the caller's completion
        // callback still fires.
        listView?.loadMore(index, onComplete) ?: onComplete(false)
    }

    override fun onBackPressed(backPress: ZPBackPress) {
        // Without a screen delegate, the back press is performed directly instead of being
        // swallowed.
        screen?.onBackPressed(backPress)?:run { backPress.perform() }
    }

    override fun onCleared() {
        // The delegates are released before super.onCleared so the view model no longer holds
        // them. Any forwarded call after this point takes the fallback path.
        screen = null
        binder = null
        listView = null
        rendering = null
        super.onCleared()
    }

    override fun onListViewHandler(listViewHandler: ZPListViewHandler) {
        listView?.onListViewHandler(listViewHandler)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        screen?.onResultData(requestKey, bundle)
    }

    override fun onScreenHandler(screenHandler: ZPScreenHandler) {
        screen?.onScreenHandler(screenHandler)
    }

    override fun onScreenAction(actionNotifier: ZPScreenActionNotifier) {
        screen?.onScreenAction(actionNotifier)
    }

    override fun onSystemAction(actionNotifier: ZPSystemActionNotifier) {
        screen?.onSystemAction(actionNotifier)
    }

    override fun prepareListViewData(listDataSource: ZPListItemDataSource) {
        // Without a listView, the data source is still asked to prepare its item, with
        // DataItemNoOpCallback as the callback.
        listView?.prepareListViewData(listDataSource)?: listDataSource.prepareDataItem(DataItemNoOpCallback)
    }

    override fun prepareScreenData(screenDataSource: ZPScreenDataSource) {
        // This uses the same fallback as the list data, with DataItemIgnoreAction as the callback.
        screen?.prepareScreenData(screenDataSource)?:screenDataSource.prepareDataItem(DataItemIgnoreAction)
    }

    override fun prepareUIStateData(type: ZPUIStateType, prepareDataItem: ((ZPDataItem) -> Unit) -> Unit) {
        // With no screen, prepareDataItem is handed DataItemNoopAction, and type is not used.
        screen?.prepareUIStateData(type, prepareDataItem)?:prepareDataItem(DataItemNoopAction)
    }

    override fun render(type: ZPRenderUIType): ZPRender {
        // Falls back to ZPRender.Default when rendering is null.
        return rendering?.render(type)?:
        ZPRender.Default
    }

    override fun resumeFromBackStack() {
        // Without a screen delegate, resuming from the back stack does nothing.
        screen?.resumeFromBackStack()
    }

}
