package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Updates the recycler view item cache size and rebinds the list when the adapter
 * is missing or empty. It then inserts the received items at the given index, or
 * appends them when no index is given.
 */
internal class RecyclerCacheUpdater(private val fragment: ScreenFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val pair = value as Pair<*, *>
        val f = fragment
        // Counts data items plus extra rows, or 0 with no adapter. With 10 items and 2 extra rows,
        // the cache size becomes 11.
        val previous = f.listAdapter?.let { it.dataList.size + it.extraCount } ?: 0
        if (f.viewModel.isItemCacheNeeded()) {
            f.recyclerView?.setItemViewCacheSize(previous + 1)
        }
        // A missing adapter counts as empty, so the list is rebound before the items below are
        // added.
        if (f.listAdapter?.dataList?.isEmpty() ?: true) {
            f.recyclerView = null
            ScreenFragment.bindList(f)
        }
        val index = pair.second as Int?
        if (index != null) {
            f.listAdapter?.insertAll(pair.first as ArrayList<ZPlatformContentPatternData>, index)
        } else {
            f.listAdapter?.let { PaginatedAdapter.appendAll(it, pair.first as ArrayList<ZPlatformContentPatternData>) }
        }
    }
}
