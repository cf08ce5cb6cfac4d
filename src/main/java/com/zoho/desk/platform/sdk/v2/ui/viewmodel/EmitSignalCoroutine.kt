/*
 * Emits a new RefreshEvent on signalEvents and suspends until the emit returns.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.RefreshEvent

@Suppress("FunctionName")
 suspend inline fun ScreenViewModel.EmitSignalCoroutine() {
    signalEvents.emit(RefreshEvent())
}
