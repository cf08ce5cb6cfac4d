/*
 * Builds progress callbacks that forward each progress value to the view model's segmentEvents.
 * The callback is not suspending, so each call launches its own coroutine to emit.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import kotlinx.coroutines.launch

internal class ProgressListenerFactory(
    private val viewModel: ScreenViewModel
) : () -> (ZPInitializeProgress) -> Unit {
    /**
     * Launching in viewModelScope ties delivery to the view model; values reported after that
     * scope is cancelled are not emitted.
     */
    override fun invoke(): (ZPInitializeProgress) -> Unit = { p1 ->
        viewModel.viewModelScope.launch {
            viewModel.segmentEvents.emit(p1)
        }
    }
}
