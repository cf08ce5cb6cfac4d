package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.InsertEvent

/**
 * Emits an [InsertEvent] to the ViewModel's signal events.
 */
internal suspend fun hapticPulseEmitter(viewModel: ScreenViewModel, hapticType: Int, duration: Int) {
    // hapticType and duration go into the InsertEvent unchanged, in that order.
    viewModel.signalEvents.emit(InsertEvent(hapticType, duration))
}
