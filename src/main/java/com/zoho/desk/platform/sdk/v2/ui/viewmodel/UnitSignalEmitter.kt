/*
 * Sends the same Unit signal on dataChannel as UnitEventEmitter does.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal suspend fun UnitSignalEmitter(viewModel: ScreenViewModel2): Unit = viewModel.dataChannel.emit(Unit)
