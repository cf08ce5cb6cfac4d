/*
 * Emits a stored string on the view model's toastEvents, suspending during the emit.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal class EmitText(
    private val viewModel: ScreenViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        viewModel.toastEvents.emit(text)
    }
}
