/*
 * Suspending action that emits a SelectEvent pairing the stored integer with the stored flag on
 * listDataChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.SelectEvent

internal class SetIntFlagAction(
    private val viewModel: ScreenViewModel2,
    private val value: Int,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        viewModel.listDataChannel.emit(SelectEvent(value, flag))
    }
}
