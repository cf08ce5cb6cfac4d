/*
 * Wrapped in a container screen data source. When invoked with a function that receives data
 * items, it builds the segment into the container using the fragment's current view state and the
 * optional pattern key.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

class ContainerSegmentCallback(
    private val container: ViewGroup,
    private val segment: ZPSegment,
    private val fragment: PlatformScreenFragment,
    private val patternKey: String?
) : Function1<(ZPDataItem) -> Unit, Unit> {
    override fun invoke(it: (ZPDataItem) -> Unit) {
        buildSegment(container, segment, it, fragment.viewStateLazy.value, patternKey)
    }
}
