/*
 * Bundles two integers as a Pair and emits it on scrollEvents of the view model.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal class EmitIntPair(
    private val viewModel: ScreenViewModel,
    private val first: Int,
    private val second: Int,
) {
    /**
     * The order is kept: first becomes the pair's first component.
     */
    suspend operator fun invoke() {
        viewModel.scrollEvents.emit(first to second)
    }
}
