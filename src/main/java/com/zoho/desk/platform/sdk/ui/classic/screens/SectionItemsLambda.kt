/*
 * Supplies section-header view data: it collects everything the secondary segment includes, with
 * no key, and passes it through getSectionItems with the row's data; without a secondary segment
 * it returns null and getSectionItems is not called.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class SectionItemsLambda(
    private val container: SegmentContainer,
    private val data: ZPlatformContentPatternData
) : () -> ArrayList<ZPlatformViewData>? {
    override operator fun invoke(): ArrayList<ZPlatformViewData>? {
        return container.secondarySegment?.let { segment ->
            val result = findSegmentIncludedData(segment, container.adapterData.componentListener.appDataHolder, null)
            container.adapterData.getSectionItems(data, result)
        }
    }
}
