/*
 * Emits the segment type fixed at construction on the view model's uiStateEvents flow each time
 * the block is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that emits a [ZPScreenSegmentType] on [ScreenViewModel.uiStateEvents].
 */
class SegmentSendSuspend(
    private val viewModel: ScreenViewModel,
    private val segmentType: ZPScreenSegmentType
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the emit runs in whichever coroutine invokes the block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStateEvents.emit(segmentType)
    }
}
