/*
 * Adds items to the bottom sheet list from a pair of an item list and an optional index. An empty
 * list, or a missing adapter or list, first clears recyclerView and calls initList. The items are
 * then inserted at the index, or appended to the end when no index is given.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter

internal class ListUpdateHandler(
    private val owner: BottomSheetFragment
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val update = value as Pair<*, *>
        // The != false test also treats a null adapter or dataList as empty.
        if (owner.listAdapter?.dataList?.isEmpty() != false) {
            owner.recyclerView = null
            owner.initList()
        }
        val data = update.first
        val index = update.second as Int?
        // Null when there is no index or no adapter to insert into.
        val inserted = index?.let {
            owner.listAdapter?.run {
                insertAll(data as ArrayList<ZPlatformContentPatternData>, it)
                Unit
            }
        }
        if (inserted == null) owner.listAdapter?.let { PaginatedAdapter.appendAll(it, data as ArrayList<ZPlatformContentPatternData>) }
    }
}
