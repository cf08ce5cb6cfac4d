/*
 * Runs a RecyclerView adapter over a flat dataList with an optional header row before it and an
 * optional loader row after it, shifting data indices by one when a header is present. setData,
 * insertItem, setItem and insertAll diff old against new data with DiffCallback when diffUtil is
 * set and dispatch through diffTarget, otherwise using plain notify calls. Paging uses
 * LoadMoreScrollListener, added on attach when an observer exists: it shows the loader and
 * requests more, and insertAll then hides the loader and sets hasMore from the page size.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

internal abstract class PaginatedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /**
         * Appends through insertAll, so it also recomputes hasMore and hides a shown loader.
         */
        fun appendAll(adapter: PaginatedAdapter, newData: ArrayList<out Any?>) {
            adapter.insertAll(newData, adapter.dataList.size )
        }
    }

    /**
     * Leaves loadMoreListener null and pageSize 0, so no scroll listener is added and insertAll
     * always sets hasMore to true.
     */
    constructor() {

    }

    constructor(loadMoreListener: ContentPatternObserver?, pageSize: Int) {
        this.loadMoreListener = loadMoreListener
        this.pageSize = pageSize
    }

    /**
     * When null, every update falls back to plain notify calls instead of a computed diff.
     */
    var diffUtil : ZPlatformDiffUtil? = null
    var hasHeader: Boolean = false
    /**
     * Passed to the header holder's bind.
     */
    var headerData: Any? = null
    /**
     * Fixed at true, so the loader row depends only on loaderShown.
     */
    val loaderEnabled: Boolean = true
    val dataList: ArrayList<Any?> = arrayListOf()
    var hasMore = true
    var loadMoreListener: ContentPatternObserver? = null
    /**
     * Both the minimum dataList size before paging starts and the number of rows from the end at
     * which it fires.
     */
    val loadMoreThreshold = 10
    var pageSize: Int = 0
    var loaderShown = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Takes diff results, which count data indices, and notifies this adapter past the header row.
     */
    val diffTarget = object : ListUpdateCallback {
        private val offset get() = if (hasHeader) 1 else 0
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + offset, toPosition + offset)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + offset, count, payload)
    }

    abstract fun getDataItemViewType(position: Int): Int
    abstract fun createDataViewHolder(parent: ViewGroup) : DataViewHolder
    open fun createHeaderViewHolder(parent: ViewGroup): DataViewHolder? {
        return null
    }
    open fun createLoaderViewHolder(parent: ViewGroup): DataViewHolder? {
        return null
    }
    /**
     * Example with a header, 5 data items and the loader shown: count is 7, position 0 gives 1,
     * position 6 gives 3, and position 3 asks getDataItemViewType for data index 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && hasHeader) {
            return 1  // header
        } else if (dataList.size + extraCount > 0 &&  loaderEnabled
            && loaderShown && position == (dataList.size + extraCount - 1)) {
            return 3  // loader
        } else  {
            return getDataItemViewType(if (hasHeader) position - 1 else position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: DataViewHolder?
        when (viewType) {
            1 -> {
                viewHolder = createHeaderViewHolder(parent)
                if (viewHolder == null){
                    throw Exception("onCreateHeaderViewHolder must not return null when isHeaderEnabled is 'true'")
                }
            }
            // Type 4 always throws, so getDataItemViewType must not return 4; returning 1 or 3
            // would create header or loader holders.
            4 -> {
                throw Exception("onCreateFooterViewHolder must not return null when isFooterEnabled is 'true'")
            }
            3 -> {
                viewHolder = createLoaderViewHolder(parent)
                if (viewHolder == null){
                    throw Exception("onCreateLoaderViewHolder must not return null when isLoaderEnabled is 'true'")
                }
            }
            else -> {
                viewHolder = createDataViewHolder(parent)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return dataList.size + extraCount
    }

    /**
     * The header row gets headerData, the loader row gets true and data rows get their dataList
     * element; a null item is stored but bind is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        val viewHolder = (holder as DataViewHolder)
        val item  = when (type) {
            1 -> headerData
            4 -> null
            3 -> true
            else -> {
                dataList[if (hasHeader) position - 1 else position]
            }
        }
        viewHolder.item = item
        if (type == 4) return
        item?.let {
            viewHolder.bind(it)
        }
    }

    /**
     * Each attach adds a new listener and keeps it so detach can remove it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        loadMoreListener?.let {
            recyclerView.addOnScrollListener(
                LoadMoreScrollListener(
                    this,
                    loadMoreListener = it,
                ).also { listener -> scrollListener = listener }
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
    }


    /**
     * Counts the non-data rows, from 0 to 2: the header and, when shown, the loader.
     */
    val extraCount: Int
        get() {
            var count = 0
            if (hasHeader) {
                ++count
            }
            if (loaderEnabled && loaderShown) ++count
            return count
        }


    fun setData(data: ArrayList<out Any?>) {
        // The diff runs before the list is cleared, because DiffCallback is given dataList itself
        // and would otherwise compare the new data against itself.
        val result = diffUtil?.let { DiffCallback(this.dataList, data, it) }?.let {
            DiffUtil.calculateDiff(it)
        }
        this.dataList.clear()
        this.dataList.addAll(data)
        if (result != null) {
            result.dispatchUpdatesTo(diffTarget)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Notifies before storing the flag, so positions use the old extraCount: with a header and 20
     * items, showing inserts at 21 and hiding removes 20 + 2 - 1 = 21.
     */
    fun setLoaderVisible(loaderShown: Boolean) {
        if (loaderEnabled) {
            if (loaderShown) {
                notifyItemInserted(dataList.size + extraCount)
            } else {
                notifyItemRemoved(dataList.size + extraCount - 1)
            }
        }
        this.loaderShown = loaderShown
    }

    /**
     * Positions past the end append: with 10 items and a header, position 50 adds at index 10 and
     * notifies row 11.
     */
    fun insertItem(position: Int, element: Any?) {
        val newData = arrayListOf<Any?>().also {
            it.addAll(dataList)
            it.add(minOf(position, dataList.size), element)
        }
        val result = diffUtil?.let { DiffCallback(this.dataList, newData, it) }?.let {
            DiffUtil.calculateDiff(it)
        }
        var endPosition = position
        if (endPosition > dataList.size)  {
            endPosition = dataList.size
            this.dataList.add(element)
        } else  {
            this.dataList.add(endPosition, element)
        }
        if (result != null) {
            result.dispatchUpdatesTo(diffTarget)
        } else  {
            notifyItemInserted(endPosition + if (hasHeader) 1 else 0)
        }
    }

    /**
     * Position is a data index; an index outside dataList throws while building newData, before
     * anything changes.
     */
    fun setItem(position: Int, element: Any?) {
        val newData = arrayListOf<Any?>().also {
            it.addAll(dataList)
            it[position] = element
        }
        val result = diffUtil?.let { DiffCallback(this.dataList, newData, it) }?.let {
            DiffUtil.calculateDiff(it)
        }
        this.dataList[position] = element
        if (result != null) {
            result.dispatchUpdatesTo(diffTarget)
        } else  {
            notifyItemChanged(position + if (hasHeader) 1 else 0)
        }
    }

    fun insertAll(newItems: ArrayList<out Any?>, position: Int) {
        val newData = arrayListOf<Any?>().also {
            it.addAll(dataList)
            it.addAll(position, newItems)
        }
        val result = diffUtil?.let { DiffCallback(this.dataList, newData, it) }?.let {
            DiffUtil.calculateDiff(it)
        }
        // Fewer items than a page ends paging: with pageSize 20, a batch of 12 sets hasMore false.
        this.hasMore = newItems.size >= pageSize
        if (loaderShown) {
            // The loader is removed before the data grows, so its removal notification uses the
            // old size.
            setLoaderVisible(false)
        }
        this.dataList.addAll(position, newItems)
        if (result != null) {
            result.dispatchUpdatesTo(diffTarget)
        } else  {
            // Without a diff, inserting at the front refreshes everything instead of notifying a
            // range.
            if (position == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(position + if (hasHeader) 1 else 0, newItems.size)
            }
        }
    }
}
