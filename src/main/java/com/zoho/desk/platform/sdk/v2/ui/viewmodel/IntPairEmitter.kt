package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.DeleteEvent

/**
 * Keeps a and b in the same order in DeleteEvent. Swapping them changes the event.
 */
internal suspend fun IntPairEmitter(viewModel: ScreenViewModel2, a: Int, b: Int): Unit = viewModel.listDataChannel.emit(
    DeleteEvent(
        a,
        b,
    ),
)
