package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that emits a [Unit] signal on [ScreenViewModel.refreshEvents].
 */
class ResetSendSuspend(private val viewModel: ScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; the emit runs in whichever coroutine invokes this block.
        viewModel.refreshEvents.emit(Unit)
    }
}
