package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UiStateHandler(private val fragment: BaseScreenFragment) : (ZPUIStateType) -> Unit {

    override fun invoke(it: ZPUIStateType) {
        when (it) {
            // The progress bar is hidden before the error state is shown so the two never appear
            // together.
            ZPUIStateType.networkError, ZPUIStateType.noData, ZPUIStateType.dataError -> {
                fragment.progressBar?.hide()
                fragment.showErrorState(it, true, null)
            }

            ZPUIStateType.load -> fragment.showLoader(null)
            // UNRECOGNIZED is the binder's initialize success: the screen's segments are rendered
            // top to bottom (the top navigation is already shown), as the v2 screens do.
            ZPUIStateType.UNRECOGNIZED -> {
                val segmentTypes = fragment.zpScreen.segmentsList.map { segment -> segment.segmentType }
                listOf(
                    ZPSegmentType.collapsingHeader,
                    ZPSegmentType.floatingHeader,
                    ZPSegmentType.container,
                    ZPSegmentType.listItem,
                    ZPSegmentType.bottomNavigationBar
                ).filter { segmentTypes.contains(it) }.forEach {
                    if (it != ZPSegmentType.listItem && it != ZPSegmentType.container) fragment.showSegment(it)
                    // a list or container the binder asked for itself (renderSegmentUI) is not loaded a second time;
                    // binders report success before they ask, so this is decided once their initialize has returned
                    else fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        if (!(if (it == ZPSegmentType.listItem) fragment.listRequested else fragment.containerRequested)) fragment.showSegment(it)
                    }
                }
            }
            else -> {}
        }
    }
}
