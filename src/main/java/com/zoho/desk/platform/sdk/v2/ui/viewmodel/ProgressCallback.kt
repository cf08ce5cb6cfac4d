/*
 * Forwards each ZPInitializeProgress to renderChannel from a coroutine in viewModelScope.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import kotlinx.coroutines.launch

internal class ProgressCallback(
    private val viewModel: ScreenViewModel2,
) : (ZPInitializeProgress) -> Unit {
    override fun invoke(progress: ZPInitializeProgress) {
        // Launching lets this non-suspending invoke call emit.
        viewModel.viewModelScope.launch { viewModel.renderChannel.emit(progress) }
    }
}
