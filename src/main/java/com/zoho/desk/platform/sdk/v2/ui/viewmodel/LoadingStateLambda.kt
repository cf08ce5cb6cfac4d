package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches [SetEnabledAction] for the given flag on the view model scope.
 */
class LoadingStateLambda(private val viewModel: ScreenViewModel2) : (Boolean) -> Unit {
    /**
     * Each call launches its own coroutine and returns at once; viewModelScope cancels it when the
     * view model is cleared.
     */
    override fun invoke(show: Boolean) {
        viewModel.viewModelScope.launch { SetEnabledAction(viewModel, show)() }
    }
}
