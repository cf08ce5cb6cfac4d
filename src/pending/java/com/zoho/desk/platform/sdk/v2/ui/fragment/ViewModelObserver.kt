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
        owner.viewModel.segmentEventsView
            .onEach(InitializeProgressLambda(owner))
            .launchIn(scope)
        owner.viewModel.resultEventsView
            .onEach(ScreenSetupLambda(owner))
            .launchIn(scope)
        owner.viewModel.uiStateEventsView
            .onEach(SegmentTypeLambda(owner))
            .launchIn(scope)
        owner.viewModel.toastEventsView
            .onEach(ScreenToastLambda(owner))
            .launchIn(scope)
        owner.viewModel.requestEventsView
            .onEach(NavigationActionLambda(owner))
            .launchIn(scope)
        owner.viewModel.refreshEventsView
            .onEach(PassOnActionHandler(owner))
            .launchIn(scope)
        owner.viewModel.focusEventsView
            .onEach(UiStateHandler(owner))
            .launchIn(scope)
        // The permission events are read here, but their handler is never attached to them.
        owner.viewModel.permissionEventsView
        UtilEventHandler(owner)
        // Launch order does not order events across flows; each handler sees only its own flow's
        // sequence.
        owner.viewModel.resultDataEventsView
            .onEach(ResultEventHandler(owner))
            .launchIn(scope)
        owner.viewModel.signalEventsView
            .onEach(ListNotifierCollector(owner))
            .launchIn(scope)
        owner.viewModel.scrollEventsView
            .onEach(HapticFeedbackHandler(owner))
            .launchIn(scope)
        owner.viewModel.dataEventsView
            .onEach(FocusDirectionCollector(owner))
            .launchIn(scope)
    }
}
