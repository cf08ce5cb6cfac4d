package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Renders the chips again from the records the list data bridge delivered.
 */
internal class ListDataUpdater(private val owner: ListItemView) : (ArrayList<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(data: ArrayList<ZPlatformContentPatternData>) {
        owner.renderChips(data, null)
    }
}
