package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.DeleteEvent

/**
 * Emits a [DeleteEvent] to the ViewModel's signal events.
 */
internal suspend fun hapticFeedbackEmitter(viewModel: ScreenViewModel, hapticType: Int, duration: Int) {
    // hapticType and duration go into the DeleteEvent unchanged, in that order.
    viewModel.signalEvents.emit(DeleteEvent(hapticType, duration))
}
