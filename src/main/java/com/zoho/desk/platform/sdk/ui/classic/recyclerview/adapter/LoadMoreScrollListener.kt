/*
 * Starts paging as the list nears its end: on each non-upward scroll it checks the adapter's
 * loader, size and hasMore state, then shows the loader and asks the observer for the page after
 * the last data item.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreScrollListener(
    private val adapter: PaginatedAdapter,
    private val loadMoreListener: ContentPatternObserver
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A dy of 0 also passes, so the check can run after a layout pass without a user scroll.
        if (dy >= 0) {
            if (!adapter.loaderShown &&
                adapter.dataList.size >= adapter.loadMoreThreshold && adapter.hasMore
            ) {
                val visibleItemCount: Int = recyclerView.childCount
                val totalItemCount: Int = adapter.dataList.size + adapter.extraCount
                // The cast throws unless the RecyclerView uses a LinearLayoutManager.
                val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val totalDataItemCount = totalItemCount - adapter.extraCount
                // Example with a header and the loader hidden: 30 data items make totalItemCount
                // 31; with 8 children visible and threshold 10, 23 <= first + 10 fires once the
                // first visible position reaches 13.
                if (totalItemCount - visibleItemCount <= (firstVisibleItem + adapter.loadMoreThreshold) ) {
                    // Showing the loader first sets loaderShown, so later scroll events skip this
                    // block until insertAll hides it.
                    adapter.setLoaderVisible(true)
                    loadMoreListener.onLoadMore(adapter.dataList[totalDataItemCount - 1])
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
