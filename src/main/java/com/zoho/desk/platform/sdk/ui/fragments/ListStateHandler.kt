/*
 * Applies scroll and load events to a screen fragment's list. A Success carries header data, which
 * is used only when the adapter has a header segment. A ListSuccess records whether the app bar is
 * collapsed, binds the list, grows the item view cache when the view model asks for it, then
 * appends or replaces data and ends loading. A LoadFailure ends loading and shows the retry state.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.sdk.ui.util.isAppBarCollapsed
import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.ListSuccess
import com.zoho.desk.platform.sdk.util.LoadFailure
import com.zoho.desk.platform.sdk.util.ScrollEventBase
import com.zoho.desk.platform.sdk.util.Success
import com.zoho.desk.platform.sdk.view.R

internal class ListStateHandler(
    private val owner: ScreenFragment
) : Function1<ScrollEventBase, Unit> {
    override fun invoke(p1: ScrollEventBase) {
        when (p1) {
            is Success -> {
                owner.listAdapter?.let {
                    val headerData = p1.data
                    if (it.headerSegment != null) {
                        it.headerData = headerData
                        // Inserting at position 0 only while hasHeader is false keeps the header
                        // row from being added twice; later updates only replace headerData.
                        if (!it.hasHeader) it.notifyItemInserted(0)
                        it.hasHeader = true
                    }
                }
            }
            is ListSuccess -> {
                owner.view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.let {
                    owner.viewStateBundle?.putBoolean(
                        "Z_PLATFORM_COLLAPSE_STATE",
                        it.isAppBarCollapsed
                    )
                }
                ScreenFragment.bindList(owner)
                if (p1.isLoadMore) {
                    val newListSize = p1.data.size
                    // The cache covers existing items plus extraCount plus the new page: for
                    // example, 20 items, 1 extra and a 10-item page give a cache size of 31.
                    val currentSize = owner.listAdapter?.let { it.dataList.size + it.extraCount } ?: 0
                    if (owner.viewModel.isItemCacheNeeded()) owner.recyclerView?.setItemViewCacheSize(newListSize + currentSize)
                    owner.listAdapter?.let { PaginatedAdapter.appendAll(it, p1.data) }
                } else {
                    val newListSize = p1.data.size
                    if (owner.viewModel.isItemCacheNeeded()) owner.recyclerView?.setItemViewCacheSize(newListSize)
                    owner.listAdapter?.setData(p1.data)
                    // onListRendered runs only on a full replace, not when a page is appended.
                    owner.viewModel.onListRendered()
                }
                owner.setLoading(false)
            }
            is Failure -> { }
            is LoadFailure -> {
                // Loading ends before the error state shows: ending it hides any error state.
                owner.setLoading(false)
                owner.retryUiState(p1.errorState)
            }
            else -> {}
        }
    }
}
