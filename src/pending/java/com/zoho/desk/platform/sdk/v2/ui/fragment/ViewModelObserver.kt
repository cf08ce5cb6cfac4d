package com.zoho.desk.platform.sdk.v2.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ViewModelObserver(
    private val owner: PlatformScreenFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each flow gets its own coroutine in scope. They run independently, and all stop when
        // scope is cancelled.
        owner.viewModelLazy.value.segmentEventsView
            .onEach(InitializeProgressLambda(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.resultEventsView
            .onEach(ScreenSetupLambda(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.uiStateEventsView
            .onEach(SegmentTypeLambda(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.toastEventsView
            .onEach(ScreenToastLambda(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.requestEventsView
            .onEach(NavigationActionLambda(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.refreshEventsView
            .onEach(PassOnActionHandler(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.focusEventsView
            .onEach(UiStateHandler(owner))
            .launchIn(scope)
        // The permission events are read here, but their handler is never attached to them.
        owner.viewModelLazy.value.permissionEventsView
        UtilEventHandler(owner)
        // Launch order does not order events across flows; each handler sees only its own flow's
        // sequence.
        owner.viewModelLazy.value.resultDataEventsView
            .onEach(ResultEventHandler(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.signalEventsView
            .onEach(ListNotifierCollector(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.scrollEventsView
            .onEach(HapticFeedbackHandler(owner))
            .launchIn(scope)
        owner.viewModelLazy.value.dataEventsView
            .onEach(FocusDirectionCollector(owner))
            .launchIn(scope)
    }
}
