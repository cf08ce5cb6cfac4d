/*
 * Suspends until a SelectEvent with the position and smooth-scroll flag is emitted on
 * signalEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.SelectEvent

@Suppress("FunctionName")
suspend inline fun ScreenViewModel.EmitDataCoroutine(
    position: Int,
    smoothScroll: Boolean
) {
    signalEvents.emit(SelectEvent(position, smoothScroll))
}
