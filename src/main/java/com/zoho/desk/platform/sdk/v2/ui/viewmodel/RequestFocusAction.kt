/*
 * Suspending action that emits the stored focus direction on the view model's dataEvents when
 * invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection

internal class RequestFocusAction(
    private val viewModel: ScreenViewModel,
    private val direction: ZPFocusDirection
) {
    suspend operator fun invoke() {
        viewModel.dataEvents.emit(direction)
    }
}
