package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that emits a [Unit] signal on [ScreenViewModel.resultEvents].
 */
class RefreshSendSuspend(private val viewModel: ScreenViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; the emit runs in the invoking coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultEvents.emit(Unit)
    }
}
