/*
 * A function object that, when invoked with a segment type, launches EmitRefreshCoroutine in the
 * view model's scope only if that type equals the configured segment. Any other type is ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import kotlinx.coroutines.launch

class SegmentMatchHandler(
    private val segment: ZPScreenSegmentType,
    private val viewModel: ScreenViewModel2
) : (ZPScreenSegmentType) -> Unit {

    override fun invoke(type: ZPScreenSegmentType) {
        if (type == segment) {
            viewModel.viewModelScope.launch {
                viewModel.EmitRefreshCoroutine()
            }
        }
    }
}
