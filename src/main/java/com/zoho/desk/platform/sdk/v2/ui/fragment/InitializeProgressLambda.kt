/*
 * Handles an initialization progress value: SUCCESS triggers rendering, and any value clears a
 * pending layout flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.view.View
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.SegmentTypeListener

internal suspend fun PlatformScreenFragment.handleInitializeProgress(progress: ZPInitializeProgress) {
    if (progress == ZPInitializeProgress.SUCCESS) {
        viewModel.doRender(SegmentTypeListener(viewModel))
    }
    // Runs once per pending layout: the flag is reset first, so later progress values leave the
    // state wrapper alone.
    if ((layoutConfig.value as ScreenLayoutConfig).pendingLayout) {
        (layoutConfig.value as ScreenLayoutConfig).pendingLayout = false
        uiStateWrapper?.visibility = View.GONE
    }
}
