/*
 * Wraps a text and a Bundle as a SetResult and emits it on the view model's resultDataEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.sdk.util.SetResult

internal class SendBundleMessage(
    private val viewModel: ScreenViewModel,
    private val text: String,
    private val bundle: Bundle,
) {
    /**
     * Suspending, so the caller must already be inside a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.resultDataEvents.emit(SetResult(text, bundle))
    }
}
