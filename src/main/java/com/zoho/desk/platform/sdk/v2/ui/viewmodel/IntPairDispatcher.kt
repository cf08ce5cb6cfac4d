package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.MoveEvent

/**
 * Keeps a and b in the same order in MoveEvent. Swapping them changes the event.
 */
internal suspend fun IntPairDispatcher(viewModel: ScreenViewModel2, a: Int, b: Int): Unit = viewModel.listDataChannel.emit(
    MoveEvent(
        a,
        b,
    ),
)
