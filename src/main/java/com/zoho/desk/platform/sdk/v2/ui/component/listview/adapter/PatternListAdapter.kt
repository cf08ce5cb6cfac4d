/*
 * Connects a ZPListView to a RecyclerView adapter: it picks a pattern for each row and turns list
 * events into adapter notifications. resolveItem asks the list view to render a position, finds
 * the returned pattern key in the supplied patterns, and looks up that item for the app id.
 * dispatchChange handles insert, delete, move, update and refresh events. It applies a DiffUtil
 * result when a diff source exists; otherwise it posts range notifications through
 * launchInMainScope. Load-more completion and selection scrolling always run through
 * launchInMainScope and use loadingMore and hasLoadMore inherited from BaseListAdapter.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.util.launchInMainScope
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.LoadMoreCompleteEvent
import com.zoho.desk.platform.sdk.util.MoveEvent
import com.zoho.desk.platform.sdk.util.RefreshEvent
import com.zoho.desk.platform.sdk.util.SelectEvent
import com.zoho.desk.platform.sdk.util.UpdateEvent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey

/**
 * loadMoreEnabled overrides the base property and is reassigned each time a LoadMoreCompleteEvent
 * arrives.
 */
internal class PatternListAdapter(
    identifier: String,
    listView: ZPListView,
    val patterns: List<ZPlatformUIProto.ZPItem>,
    val componentListener: ScreenComponent,
    override var loadMoreEnabled: Boolean,
    onLoadMore: (itemCount: Int) -> Unit
) : BaseListAdapter(listView, identifier, onLoadMore) {

    // Keys of the available patterns, used to match the pattern key a row renders with.
    val patternKeys = ArrayList(patterns.map { it.key })

    /**
     * A render result other than ZPRender.Render, or a key missing from patternKeys, sets the
     * index to -1, so findItemByKey receives a null key.
     */
    fun resolveItem(position: Int): ZPlatformUIProto.ZPItem? {
        val render = when (val res = listView.render(ZPRenderUIType.List(position))) {
            is ZPRender.Render -> {
                // indexOf returns the first match, so with keys [a, b, a] a row rendered with "a"
                // resolves to index 0.
                if (patternKeys.contains(res.patternKey)) patternKeys.indexOf(res.patternKey) else -1
            }
            else -> -1
        }
        // When the index is in range, pKey is the same key the render returned; -1 yields null.
        val pKey = if (render >= 0 && render < patternKeys.size) patternKeys[render] else null
        return patterns.findItemByKey(componentListener.appDataProvider.appId, pKey)
    }

    fun dispatchChange(listViewNotifier: ListEvent) {
        // Without load more the whole list is known, so every item view is kept cached.
        if (!loadMoreEnabled) recyclerView?.setItemViewCacheSize(itemCount)
        when (listViewNotifier) {
            is RefreshEvent -> {
                // When a diff source exists, the computed diff is dispatched directly. Otherwise
                // the notify call falls back to the event's own positions and runs through launchInMainScope.
                val diffR = diffUtil?.let { DiffUtil.calculateDiff(DiffUtilCallback(it)) }
                // The diff is computed and dispatched on the calling thread, whereas the fallback
                // notification is posted through launchInMainScope.
                if (diffR != null) diffR.dispatchUpdatesTo(this)
                else launchInMainScope { notifyDataSetChanged() }
            }
            is InsertEvent -> {
                val diffR = diffUtil?.let { DiffUtil.calculateDiff(DiffUtilCallback(it)) }
                if (diffR != null) diffR.dispatchUpdatesTo(this)
                else launchInMainScope {
                    // The event's positionStart and itemCount are passed unchanged, so they must
                    // already match the adapter's positions.
                    notifyItemRangeInserted(listViewNotifier.positionStart, listViewNotifier.itemCount)
                }
            }
            is DeleteEvent -> {
                val diffR = diffUtil?.let { DiffUtil.calculateDiff(DiffUtilCallback(it)) }
                if (diffR != null) diffR.dispatchUpdatesTo(this)
                else launchInMainScope {
                    notifyItemRangeRemoved(listViewNotifier.positionStart, listViewNotifier.itemCount)
                }
            }
            is MoveEvent -> {
                val diffR = diffUtil?.let { DiffUtil.calculateDiff(DiffUtilCallback(it)) }
                if (diffR != null) diffR.dispatchUpdatesTo(this)
                else launchInMainScope {
                    notifyItemMoved(listViewNotifier.fromPosition, listViewNotifier.toPosition)
                }
            }
            is UpdateEvent -> {
                val diffR = diffUtil?.let { DiffUtil.calculateDiff(DiffUtilCallback(it)) }
                if (diffR != null) diffR.dispatchUpdatesTo(this)
                else launchInMainScope {
                    notifyItemRangeChanged(listViewNotifier.positionStart, listViewNotifier.itemCount)
                }
            }
            is LoadMoreCompleteEvent -> {
                launchInMainScope {
                    // The flag is set first, so later binding sees whether more pages remain.
                    loadMoreEnabled = listViewNotifier.isLoadMore
                    if (loadingMore) {
                        // While a load was pending, the row at itemCount - 1 is removed only if
                        // hasLoadMore holds, and then loadingMore is cleared.
                        if (hasLoadMore) notifyItemRemoved(itemCount - 1)
                        loadingMore = false
                    }
                    // Inserts the rows the list view gained beyond the adapter's count: with 20
                    // adapter rows and 35 list rows, 15 rows are inserted at position 20.
                    notifyItemRangeInserted(itemCount, listView.getItemCount() - itemCount)
                }
            }
            is SelectEvent -> {
                launchInMainScope {
                    // smoothScroll selects an animated scroll; otherwise the list jumps straight
                    // to the position.
                    if (listViewNotifier.smoothScroll)
                        recyclerView?.smoothScrollToPosition(listViewNotifier.position)
                    else
                        recyclerView?.scrollToPosition(listViewNotifier.position)
                }
            }
        }
    }
}
