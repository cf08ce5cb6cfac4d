/*
 * Lets the header segment resolve its items: copies the given list into a new ArrayList and passes
 * it with the captured content data to the optional header resolver, returning null when none is
 * set.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class HeaderItemsFunction(
    private val state: PatternAdapter,
    private val contentData: ZPlatformContentPatternData
) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(items: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return state.adapterData.getHeaderItems?.invoke(contentData, ArrayList(items))
    }
}
