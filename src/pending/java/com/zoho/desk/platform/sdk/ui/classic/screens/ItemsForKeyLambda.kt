package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ComponentViewBuilder

/**
 * Builds the item view data for the given pattern key and lets getItems adjust it for this row's
 * data.
 */
class ItemsForKeyLambda(
    private val container: SegmentContainer,
    private val data: ZPlatformContentPatternData
) : (String) -> ArrayList<ZPlatformViewData>? {
    override operator fun invoke(key: String): ArrayList<ZPlatformViewData>? {
        val result = ComponentViewBuilder.buildList(container.itemSegment, container.adapterData.componentListener.listDataBridge, key)
        return container.adapterData.getItems(data, result)
    }
}
