package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.MoveEvent

/**
 * Emits a [MoveEvent] to the ViewModel's signal events.
 */
internal suspend fun hapticVibrationEmitter(viewModel: ScreenViewModel, hapticType: Int, duration: Int) {
    // hapticType and duration go into the MoveEvent unchanged, in that order.
    viewModel.signalEvents.emit(MoveEvent(hapticType, duration))
}
