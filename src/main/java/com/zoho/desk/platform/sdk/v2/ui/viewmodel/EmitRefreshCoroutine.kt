/*
 * Emits a bare Unit on dataChannel and suspends until that emit returns.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

@Suppress("FunctionName")
inline suspend fun ScreenViewModel2.EmitRefreshCoroutine(): Unit {
    dataChannel.emit(Unit)
}
