/*
 * Turns a Boolean callback into a LoadMoreCompleteEvent emitted on the list view model's
 * signalEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.util.LoadMoreCompleteEvent
import kotlinx.coroutines.launch

internal class BooleanCallback(
    private val listViewModel: ScreenViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // A coroutine is needed because invoke cannot suspend to emit.
        listViewModel.viewModelScope.launch {
            listViewModel.signalEvents.emit(LoadMoreCompleteEvent(enabled))
        }
    }
}
