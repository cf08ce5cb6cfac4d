package com.zoho.desk.platform.sdk.v2.ui.viewmodel

/**
 * Emits a string value to the ViewModel.
 */
internal suspend fun requestKeyEmitter(viewModel: ScreenViewModel2, value: String) {
    // Suspends while emit runs; the value is forwarded without any change.
    viewModel.viewChannel.emit(value)
}
