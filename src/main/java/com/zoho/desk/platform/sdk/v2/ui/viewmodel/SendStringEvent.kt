/*
 * Emits a Subscribe wrapping the stored text on the view model's resultDataEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.Subscribe

internal class SendStringEvent(
    private val viewModel: ScreenViewModel,
    private val text: String,
) {
    /**
     * Shares resultDataEvents with SendBundleMessage, so collectors see both result kinds.
     */
    suspend operator fun invoke() {
        viewModel.resultDataEvents.emit(Subscribe(text))
    }
}
