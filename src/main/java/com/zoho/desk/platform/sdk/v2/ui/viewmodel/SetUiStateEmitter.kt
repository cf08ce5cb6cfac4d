package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.util.ZPUIState

/**
 * Emits a UI state update to the ViewModel.
 */
internal suspend fun setUiStateEmitter(viewModel: ScreenViewModel2, uiState: ZPUIState) {
    // Suspends while emit runs, so it must be called from a coroutine.
    viewModel.webChannel.emit(uiState)
}
