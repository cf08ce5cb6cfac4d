package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.toScreenSegmentType
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.SegmentMatchHandler
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.UnitSignalEmitter
import kotlinx.coroutines.launch

/**
 * Collects [ZPInitializeProgress] from the ViewModel and, on successful init,
 * renders the current segment type (or launches the fallback work when there
 * is none), then hides the UI state wrapper once if it is still flagged.
 */
internal class InitProgressCollector(
    private val fragment: PlatformFragment
) : suspend (ZPInitializeProgress) -> Unit {

    override suspend operator fun invoke(progress: ZPInitializeProgress) {
        // Only SUCCESS triggers rendering; other progress values go straight to the wrapper check
        // below.
        if (progress == ZPInitializeProgress.SUCCESS) {
            val vm = fragment.viewModel.value
            // A null segmentType, or one that converts to null, launches the fallback instead of
            // rendering.
            val segmentType = fragment.headlessUIData.value.segmentType?.let {
                it.toScreenSegmentType()
            }
            if (segmentType != null) {
                SegmentMatchHandler(segmentType, vm).apply { vm.doRender(this) }
            } else vm.viewModelScope.launch { UnitSignalEmitter(vm) }
        }

        // Clearing isLoaded before hiding means the wrapper is hidden at most once until the flag
        // is set again.
        if (fragment.headlessUIData.value.isLoaded) {
            fragment.headlessUIData.value.isLoaded = false
            fragment.uiStateWrapper.visibility = View.GONE
        }
    }
}
