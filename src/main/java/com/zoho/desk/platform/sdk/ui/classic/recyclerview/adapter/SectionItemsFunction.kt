/*
 * Resolves a section's items on demand: returns null when the adapter has no section segment,
 * otherwise finds that segment's included data through the view model's app data holder with no
 * key and returns what getSectionItems makes of it for the captured content data.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class SectionItemsFunction(
    private val state: PatternAdapter,
    private val contentData: ZPlatformContentPatternData
) : () -> ArrayList<ZPlatformViewData>? {
    override fun invoke(): ArrayList<ZPlatformViewData>? {
        return state.sectionSegment?.let {
            val items = findSegmentIncludedData(it, this.state.adapterData.componentListener.appDataHolder, null)
            this.state.adapterData.getSectionItems.invoke(contentData, items)
        }
    }

}
