/*
 * Pairs a text with a Bundle as a SetResult and emits it on the view model's screenChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.sdk.util.SetResult

internal class EmitBundleEvent(
    private val viewModel: ScreenViewModel2,
    private val text: String,
    private val bundle: Bundle,
) {
    /**
     * Suspending emit, so this must be invoked from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.screenChannel.emit(SetResult(text, bundle))
    }
}
