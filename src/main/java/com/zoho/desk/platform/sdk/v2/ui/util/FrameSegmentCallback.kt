/*
 * Frame-layout counterpart of ContainerSegmentCallback, used by FloatingHeaderRenderer: invoking
 * it with an item-receiving function builds the segment into the layout with the current view
 * state and pattern key.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import android.widget.FrameLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

class FrameSegmentCallback(
    private val layout: FrameLayout,
    private val segment: ZPSegment,
    private val fragment: PlatformScreenFragment,
    private val patternKey: String?,
) : Function1<(ZPDataItem) -> Unit, Unit> {
    override fun invoke(it: (ZPDataItem) -> Unit) {
        buildSegment(layout, segment, it, fragment.viewStateLazy.value, patternKey)
    }
}
