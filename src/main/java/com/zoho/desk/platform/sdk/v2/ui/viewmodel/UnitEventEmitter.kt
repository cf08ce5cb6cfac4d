/*
 * Emits Unit on the view model's dataChannel as a bare signal carrying no data.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal suspend fun UnitEventEmitter(viewModel: ScreenViewModel2): Unit = viewModel.dataChannel.emit(Unit)
