/*
 * Applies list load results to the bottom sheet's list. A ListSuccess first calls initList, then
 * appends the page when it is a load-more result or replaces all data otherwise, and ends loading.
 * A failed load-more only hides the paging loader and leaves the list as it is, while a failed
 * first load shows the retry state. Other events are ignored.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter
import com.zoho.desk.platform.sdk.util.LoadFailure
import com.zoho.desk.platform.sdk.util.ListSuccess
import com.zoho.desk.platform.sdk.util.ScrollEventBase

internal class ListResultHandler(
    private val owner: BottomSheetFragment
) : Function1<ScrollEventBase, Unit> {
    override fun invoke(p1: ScrollEventBase) {
        when (p1) {
            is ListSuccess -> {
                owner.initList()
                if (p1.isLoadMore) owner.listAdapter?.let { PaginatedAdapter.appendAll(it, p1.data) }
                else owner.listAdapter?.setData(p1.data)
                owner.setLoading(false)
            }
            is LoadFailure -> {
                if (p1.isLoadMore) owner.listAdapter?.setLoaderVisible(false)
                else {
                    owner.retryUiState(p1.errorState)
                    owner.setLoading(false)
                }
            }
            else -> {}
        }
    }
}
