/*
 * Adapts a plain segment-type callback to the view model's uiStateEvents, emitting each value from
 * a new coroutine.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import kotlinx.coroutines.launch

internal class SegmentTypeListener(
    private val viewModel: ScreenViewModel
) : (ZPScreenSegmentType) -> Unit {
    override fun invoke(p1: ZPScreenSegmentType) {
        // The emit runs in viewModelScope, so it is dropped once that scope is cancelled.
        viewModel.viewModelScope.launch {
            viewModel.uiStateEvents.emit(p1)
        }
    }
}
