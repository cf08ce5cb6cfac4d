/*
 * Suspending counterpart that emits a ZPInitializeProgress straight onto renderChannel, with no
 * coroutine launched.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress

internal suspend fun ProgressEmitter(
    viewModel: ScreenViewModel2,
    progress: ZPInitializeProgress,
): Unit = viewModel.renderChannel.emit(progress)
