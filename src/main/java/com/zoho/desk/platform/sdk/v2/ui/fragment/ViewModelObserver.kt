/*
 * Wires a screen fragment to its view model's event flows. For each flow it attaches an onEach
 * handler and launches collection in the caller's scope. Every element is cast to the type its
 * handler expects, then passed either to a method on the fragment or to a newly built handler
 * object. invoke returns as soon as all collectors are launched; they then run concurrently until
 * the scope is cancelled.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.ListEventBase
import com.zoho.desk.platform.sdk.util.SelectionEventBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ViewModelObserver(
    private val owner: PlatformScreenFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each launchIn starts its own coroutine, so a slow handler on one flow does not hold back
        // the others, while elements of one flow are handled in order. A failed cast throws
        // ClassCastException inside that flow's coroutine.
        owner.viewModel.segmentEventsView
            .onEach { owner.handleInitializeProgress(it as ZPInitializeProgress) }
            .launchIn(scope)
        // Every element on this flow triggers recreateOnSetup, and the element's value is ignored.
        owner.viewModel.resultEventsView
            .onEach { owner.recreateOnSetup() }
            .launchIn(scope)
        owner.viewModel.uiStateEventsView
            .onEach { owner.renderSegmentType(it as ZPScreenSegmentType) }
            .launchIn(scope)
        owner.viewModel.toastEventsView
            .onEach { owner.showScreenToast(it as String) }
            .launchIn(scope)
        owner.viewModel.requestEventsView
            .onEach { owner.handleNavigationAction(it as Pair<ZPAction, ZPlatformNavigationData>) }
            .launchIn(scope)
        // A new handler instance is built for each element, so no handler keeps state between
        // events.
        owner.viewModel.refreshEventsView
            .onEach { PassOnActionHandler(owner)(it as Unit) }
            .launchIn(scope)
        owner.viewModel.focusEventsView
            .onEach { UiStateHandler(owner)(it as ZPUIState) }
            .launchIn(scope)
        // The permission events are read here and passed to their handler.
        owner.viewModel.permissionEventsView
            .onEach { UtilEventHandler(owner)(it as ListEventBase) }
            .launchIn(scope)
        owner.viewModel.resultDataEventsView
            .onEach { ResultEventHandler(owner)(it as SelectionEventBase) }
            .launchIn(scope)
        owner.viewModel.signalEventsView
            .onEach { ListNotifierCollector(owner)(it as ListEvent) }
            .launchIn(scope)
        owner.viewModel.scrollEventsView
            .onEach { HapticFeedbackHandler(owner)(it as Pair<Number, Number>) }
            .launchIn(scope)
        owner.viewModel.dataEventsView
            .onEach { FocusDirectionCollector(owner)(it as ZPFocusDirection) }
            .launchIn(scope)
    }
}
