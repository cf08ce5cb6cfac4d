package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Replaces the suggestions with fetched data. The adapter is notified only when there is no
 * diffUtil, the sizes differ, or an item compares different.
 */
internal class AutocompleteDataCallback(private val view: AutoCompleteView) : (ArrayList<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(data: ArrayList<ZPlatformContentPatternData>) {
        val adapter = view.suggestionAdapter ?: return
        val diffUtil = adapter.diffUtil
        var hasDataChanged = true
        if (diffUtil != null && adapter.dataList.size == data.size) {
            hasDataChanged = false
            for (i in 0 until adapter.dataList.size) {
                if (!diffUtil.isItemSame(adapter.dataList[i], data[i]) || !diffUtil.isContentSame(adapter.dataList[i], data[i])) {
                    hasDataChanged = true
                    break
                }
            }
        }
        adapter.dataList.clear()
        adapter.dataList.addAll(data)
        if (hasDataChanged) {
            adapter.notifyDataSetChanged()
        }
    }
}
