package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.InsertEvent

/**
 * Keeps a and b in the same order in InsertEvent. Swapping them changes the event.
 */
internal suspend fun IntPairSender(viewModel: ScreenViewModel2, a: Int, b: Int): Unit = viewModel.listDataChannel.emit(
    InsertEvent(
        a,
        b,
    ),
)
