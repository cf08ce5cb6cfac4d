/*
 * Adapts a ZPListView to RecyclerView, taking counts, patterns and bindings from the list. While a
 * load-more is pending it appends one loading row at the end. View types are indexes into the
 * PatternListAdapter pattern keys, with -1 for an unknown pattern and -2 for the loading row.
 * Attaching registers a LoadMoreScrollListener when the list's load-more interval is positive, and
 * detaching removes it. Creating any non-loading holder casts this to PatternListAdapter, so
 * subclasses must be that type.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.ListItemViewHolder
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.LoadingViewHolder
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.PatternListViewHolder

internal abstract class BaseListAdapter(
    val listView: ZPListView,
    val identifier: String,
    val onLoadMore: (Int) -> Unit
) : RecyclerView.Adapter<ListItemViewHolder>() {

    var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    val diffUtil = listView.diffUtil
    val loadMoreIntervalCount = listView.getLoadMoreIntervalCount()
    /**
     * Set to true by the scroll listener when a load starts. While it is true, itemCount is one
     * more than the list's count.
     */
    var loadingMore = false
    /**
     * Fixed at true, so whether the loading row is shown depends only on loadingMore.
     */
    val hasLoadMore = true
    open var loadMoreEnabled = true

    /**
     * Built on first access. It is null when the interval is zero or less, and then no scroll
     * listener is added.
     */
    val loadMoreHandlerLazy = lazy {
        if (listView.getLoadMoreIntervalCount() > 0) LoadMoreHandler(this) else null
    }

    companion object {
        private const val VIEW_TYPE_LOADING = -2
    }


    override fun getItemCount(): Int {
        return listView.getItemCount().let {
            if (hasLoadMore && loadingMore) it + 1 else it
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Example: with 10 list items and loadingMore set, itemCount is 11 and position 10 is
            // the loading row.
            hasLoadMore && loadingMore && position == itemCount - 1 -> {
                VIEW_TYPE_LOADING
            }

            this is PatternListAdapter -> {
                when (val render = listView.render(ZPRenderUIType.List(position))) {
                    is ZPRender.Render -> {
                        if (patternKeys.contains(render.patternKey)) {
                            // A key found at index 2 gives view type 2, which onCreateViewHolder
                            // maps back to the same key.
                            patternKeys.indexOf(render.patternKey)
                        } else {
                            -1
                        }
                    }
                    else -> {
                        -1
                    }
                }
            }

            else -> {
                -1
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        loadMoreHandlerLazy.let {
            it.value?.let { handler ->
                recyclerView.addOnScrollListener(
                    LoadMoreScrollListener(this, handler).also { listener -> scrollListener = listener }
                )
            }
        }

    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        // Null payloads mean a full bind; the payload overload passes its list through unchanged.
        holder.bind(position, null)
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ListItemViewHolder {
        return if (type == VIEW_TYPE_LOADING) {
            LoadingViewHolder(
                createSegmentLayout(parent.context)
            )
        } else {
            val adapter = this as PatternListAdapter
            PatternListViewHolder(
                identifier = identifier,
                parent = createSegmentLayout(parent.context),
                listView = listView,
                componentListener = adapter.componentListener,
                patternList = adapter.patterns,
                patternKey = adapter.patternKeys.getOrNull(type),
            )
        }
    }


    override fun onBindViewHolder(
        holder: ListItemViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        holder.bind(position, payloads)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing the listener here keeps a detached adapter from triggering load-more on the old
        // view.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        this.recyclerView = null
    }

}
