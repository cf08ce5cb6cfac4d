package com.zoho.desk.conversation.util

import android.database.DataSetObserver
import android.widget.ListView

/**
 * This observer updates the list view height when the list data changes.
 */
class ListHeightObserver(
    private val listView: ListView,
    private val adapter: ZDLanguageFilteredArrayAdapter,
    private val maxItems: Int
) : DataSetObserver() {
    /**
     * The filters fire both notifications, so both resize the list from the current count.
     */
    override fun onChanged() {
        ZDUtil.updateListViewHeight(listView, adapter.count, maxItems)
    }

    override fun onInvalidated() {
        ZDUtil.updateListViewHeight(listView, adapter.count, maxItems)
    }
}
