/*
 * Shows the segment for a UI state in its frame and feeds it data. The first call for a key builds
 * the segment and records, through ItemCollector, each item it prepares; later calls for the same
 * key skip building and replay the recorded items into prepareData.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem

internal class ShowDataAction(
    private val component: ZPUIStateGenerationData,
    private val frame: FrameLayout,
    private val key: String?,
    private val segment: ZPlatformUIProto.ZPSegment,
    private val state: ZPUIState
) : ((ComponentDataItem) -> Unit) -> Unit {
    override fun invoke(prepareData: (data: ComponentDataItem) -> Unit) {
        // The load-specific list is used only when it exists and the state type is LOAD, otherwise
        // the general list; state must be a ZPUIState.Show, as the cast below is unconditional.
        val items = (component.uiStateForLoadViewDataList?.takeIf {
            (state as ZPUIState.Show).type == ZPUIStateType.LOAD
        }) ?: component.uiStateViewDataList
        // Build the segment once per key; afterwards only replay the collected data
        if (frame.tag != "${key}_Z_PLATFORM_PATTERN_KEY_SUFFIX") {
            frame.tag = "${key}_Z_PLATFORM_PATTERN_KEY_SUFFIX"
            buildSegment(
                group = frame,
                segmentData = segment,
                prepareUiState = ItemCollector(items, prepareData),
                componentListener = component.componentListener,
                itemKey = key
            )
        } else {
            items.forEach(prepareData)
        }
        // Both paths end with the frame shown and the owner notified of the created state type.
        frame.isVisible = true
        component.onUIStateCreated((state as ZPUIState.Show).type)
    }
}
