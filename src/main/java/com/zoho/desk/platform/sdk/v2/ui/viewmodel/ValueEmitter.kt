package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.Subscribe

/**
 * Emits a [Subscribe] event for the value to the ViewModel.
 */
internal suspend fun valueEmitter(viewModel: ScreenViewModel2, value: String) {
    // The raw string is wrapped in Subscribe before it reaches screenChannel.
    viewModel.screenChannel.emit(Subscribe(value))
}
