package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.MoveEvent

/**
 * Keeps fromPosition and toPosition in the same order in MoveEvent. Swapping them changes the event.
 */
internal suspend fun IntPairDispatcher(viewModel: ScreenViewModel2, fromPosition: Int, toPosition: Int): Unit = viewModel.listDataChannel.emit(
    MoveEvent(
        fromPosition,
        toPosition,
    ),
)
