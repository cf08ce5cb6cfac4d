/*
 * Holds one screen segment type and emits it on the view model's uiStateChannel when invoked from
 * a coroutine.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType

internal class EmitScreenSegmentType(
    private val viewModel: ScreenViewModel2,
    private val segmentType: ZPScreenSegmentType,
) {
    suspend operator fun invoke() {
        viewModel.uiStateChannel.emit(segmentType)
    }
}
