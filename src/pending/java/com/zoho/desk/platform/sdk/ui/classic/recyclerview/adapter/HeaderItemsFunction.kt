package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Returns null when getHeaderItems is not set. The content data is fixed at construction.
 */
internal class HeaderItemsFunction(
    private val state: PatternAdapter,
    private val contentData: ZPlatformContentPatternData
) : (ArrayList<Any?>) -> ArrayList<Any?>? {
    override fun invoke(items: ArrayList<Any?>): ArrayList<Any?>? {
        return state.adapterData.getHeaderItems?.invoke(contentData, items)
    }
}
