package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.InsertEvent

/**
 * Keeps positionStart and itemCount in the same order in InsertEvent. Swapping them changes the event.
 */
internal suspend fun IntPairSender(viewModel: ScreenViewModel2, positionStart: Int, itemCount: Int): Unit = viewModel.listDataChannel.emit(
    InsertEvent(
        positionStart,
        itemCount,
    ),
)
