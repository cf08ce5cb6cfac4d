/*
 * Signals the view model's dataChannel by emitting Unit, carrying no payload.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal class EmitUnit(
    private val viewModel: ScreenViewModel2,
) {
    suspend operator fun invoke() {
        viewModel.dataChannel.emit(Unit)
    }
}
