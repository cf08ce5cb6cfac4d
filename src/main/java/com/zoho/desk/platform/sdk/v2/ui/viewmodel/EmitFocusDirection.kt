/*
 * Holds one focus direction and emits it on the view model's systemChannel when invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection

internal class EmitFocusDirection(
    private val viewModel: ScreenViewModel2,
    private val direction: ZPFocusDirection,
) {
    /**
     * Suspends until the emit returns, so call it inside a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.systemChannel.emit(direction)
    }
}
