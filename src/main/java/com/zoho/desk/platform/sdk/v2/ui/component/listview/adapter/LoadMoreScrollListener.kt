/*
 * Starts a load-more when a downward or still scroll brings the first visible row within
 * loadMoreIntervalCount rows of the end. It inserts the loading row and sets loadingMore, which
 * makes later scrolls return early. Then it calls onLoadMore with the count taken before the
 * loading row was added.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreScrollListener(
    val adapter: BaseListAdapter,
    val loadMoreHandler: LoadMoreHandler
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy < 0) { // Only check for scrolling downwards
            return
        }

        val childCount = recyclerView.childCount
        // Nothing is loaded while a load is pending, when there are fewer rows than the interval,
        // or when load-more is turned off.
        if (adapter.loadingMore || adapter.itemCount < adapter.loadMoreIntervalCount || !adapter.loadMoreEnabled) {
            return
        }
        val totalItemCount = adapter.itemCount
        val recyclerViewLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = recyclerViewLayoutManager.findFirstVisibleItemPosition()

        // Example: 50 rows, 8 children, an interval of 10 and first visible row 32 give 42 <= 42,
        // so a load starts.
        if ((totalItemCount - childCount) <= (firstVisibleItemPosition + adapter.loadMoreIntervalCount)) {
            // close enough to the end of the list
            if (adapter.hasLoadMore) {
                adapter.notifyItemInserted(adapter.itemCount)
            }
            adapter.loadingMore = true
            loadMoreHandler.adapter.onLoadMore(
                totalItemCount
            )
        }
    }
}
