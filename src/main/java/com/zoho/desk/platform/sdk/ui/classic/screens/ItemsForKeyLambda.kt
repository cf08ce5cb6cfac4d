/*
 * Supplies item view data for a pattern key: it collects the data that the container's item
 * segment includes for that key from the app data holder, then lets getItems filter or replace it
 * against the parent pattern data.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ItemsForKeyLambda(
    private val container: SegmentContainer,
    private val data: ZPlatformContentPatternData
) : (String?) -> ArrayList<ZPlatformViewData>? {
    override operator fun invoke(key: String?): ArrayList<ZPlatformViewData>? {
        val result = findSegmentIncludedData(container.itemSegment, container.adapterData.componentListener.appDataHolder, key)
        return container.adapterData.getItems(data, result)
    }
}
