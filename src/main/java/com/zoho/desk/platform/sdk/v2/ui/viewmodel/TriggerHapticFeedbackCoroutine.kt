/*
 * Emits the style and duration as a Pair on actionChannel, suspending until the emit returns.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

@Suppress("FunctionName")
suspend fun ScreenViewModel2.TriggerHapticFeedbackCoroutine(style: Int, durationInMillis: Int): Unit {
    actionChannel.emit(Pair(style, durationInMillis))
}
