/*
 * Suspends until an UpdateEvent with the start index and count is emitted on signalEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.UpdateEvent

@Suppress("FunctionName")
suspend inline fun ScreenViewModel.EmitProgressCoroutine(
    start: Int,
    count: Int
) {
    signalEvents.emit(UpdateEvent(start, count))
}
