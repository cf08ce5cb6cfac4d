/*
 * Holds a UI state and, when invoked from a coroutine, emits it on the view model's focusEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.util.ZPUIState

internal class EmitUiState(
    private val viewModel: ScreenViewModel,
    private val uiState: ZPUIState,
) {
    suspend operator fun invoke() {
        viewModel.focusEvents.emit(uiState)
    }
}
