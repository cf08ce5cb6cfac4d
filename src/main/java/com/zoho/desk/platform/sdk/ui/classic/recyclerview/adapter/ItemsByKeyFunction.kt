/*
 * Resolves the items for a key: findSegmentIncludedData looks up the adapter's item segment data
 * using the view model's app data holder and the key, and that list goes with the captured content
 * data to getItems, whose result is returned as is.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ItemsByKeyFunction(private val state: PatternAdapter, private val contentData: ZPlatformContentPatternData) :
    (String?) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(key: String?): ArrayList<ZPlatformViewData>? {
        val model = state.itemSegmentData
        val items = findSegmentIncludedData(model, state.adapterData.componentListener.appDataHolder, key)
        return this.state.adapterData.getItems.invoke(contentData, items)
    }
}
