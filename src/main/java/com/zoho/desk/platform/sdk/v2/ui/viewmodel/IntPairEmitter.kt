package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.DeleteEvent

/**
 * Keeps positionStart and itemCount in the same order in DeleteEvent. Swapping them changes the event.
 */
internal suspend fun IntPairEmitter(viewModel: ScreenViewModel2, positionStart: Int, itemCount: Int): Unit = viewModel.listDataChannel.emit(
    DeleteEvent(
        positionStart,
        itemCount,
    ),
)
