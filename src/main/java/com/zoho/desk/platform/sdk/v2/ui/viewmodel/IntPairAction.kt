/*
 * Suspending action that emits an UpdateEvent of its two stored integers, in order, on
 * listDataChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.UpdateEvent

internal class IntPairAction(
    private val viewModel: ScreenViewModel2,
    private val first: Int,
    private val second: Int
) {
    suspend operator fun invoke() {
        viewModel.listDataChannel.emit(UpdateEvent(first, second))
    }
}
