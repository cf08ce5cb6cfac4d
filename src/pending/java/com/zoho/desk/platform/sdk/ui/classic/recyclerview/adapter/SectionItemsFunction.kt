package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.ComponentViewBuilder

internal class SectionItemsFunction(
    private val state: PatternAdapter,
    private val contentData: ZPlatformContentPatternData
) : () -> ArrayList<Any?>? {
    /**
     * Returns null without calling getSectionItems when sectionSegment is null. Items are built
     * with a null key.
     */
    override fun invoke(): ArrayList<Any?>? {
        return state.sectionSegment?.let {
            val items = ComponentViewBuilder.buildItems(it, this.state.adapterData.componentListener.componentBridge, null)
            this.state.adapterData.getSectionItems.invoke(contentData, items)
        }
    }

}
