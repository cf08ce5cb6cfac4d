/*
 * Suspending action that emits a LoadMoreCompleteEvent carrying the stored enabled flag on the
 * view model's listDataChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.LoadMoreCompleteEvent

internal class SetEnabledAction(
    private val viewModel: ScreenViewModel2,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.listDataChannel.emit(LoadMoreCompleteEvent(enabled))
    }
}
