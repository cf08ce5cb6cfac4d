/*
 * Keeps two list presentations in step with one stream of list change events. Each event goes to
 * the list adapter unchanged. If a scroll view adapter is bound, the same change is then applied
 * to it by hand: its item count, view holder list and content wrapper children are edited, and the
 * affected slots are rebound. A refresh repopulates it, and event types not matched are ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.core.view.get
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.MoveEvent
import com.zoho.desk.platform.sdk.util.RefreshEvent
import com.zoho.desk.platform.sdk.util.UpdateEvent

/**
 * Collects [ListEvent] notifications, forwards them to the list adapter
 * and applies them to the scroll view adapter, if either is bound.
 */
internal class ListNotifierCollector(
    private val fragment: PlatformScreenFragment
) : suspend (ListEvent) -> Unit {

    override suspend operator fun invoke(value: ListEvent) {
        // This runs before the scroll view branch, so when both adapters are bound, both see each
        // event.
        fragment.listViewAdapter?.dispatchChange(value)
        fragment.scrollViewAdapter?.apply {
            when (value) {
                is RefreshEvent -> populate()
                is InsertEvent -> {
                    val position = value.positionStart
                    val count = value.itemCount
                    // Positions from 0 up to the current count are accepted, so appending at the
                    // end works, and an out-of-range insert changes nothing. For example, with 5
                    // items, inserting 2 at position 3 creates holders for 3 and 4, raises the
                    // count to 7, then rebinds slots 5 and 6.
                    if (position >= 0 && position <= this.itemCount) {
                        this.itemCount += count
                        val endRange = position + count
                        for (i in position until endRange) {
                            val holder = createViewHolder(i)
                            // Each holder goes in at its own index, so new holders stay in order
                            // and push existing ones back.
                            viewHolderList.add(i, holder)
                            holder.bindItem(i)
                        }
                        // Rebind the items following the inserted range
                        bindRange(position + count, this.itemCount - (position + count))
                    }
                }
                is DeleteEvent -> {
                    var removeCount = 0
                    for (i in value.positionStart until value.positionStart + value.itemCount) {
                        // Indices are checked against the count before deletion, because itemCount
                        // is only lowered after the loop. For example, with 5 items, deleting 3 at
                        // position 3 removes two, skips index 5 and leaves 3 items.
                        if (i < this.itemCount) {
                            removeCount++
                            // Later items shift down after each removal
                            contentWrapper.value.removeViewAt(value.positionStart)
                            viewHolderList.removeAt(value.positionStart)
                        }
                    }
                    this.itemCount = this.itemCount - removeCount
                    // After deleting items from viewHolderList
                    val updateStart = value.positionStart
                    // Every slot from the deleted start to the new end is rebound. For example,
                    // with 6 items, deleting 2 at position 1 leaves 4 and rebinds slots 1 to 3.
                    val updateCount = this.itemCount - updateStart
                    bindRange(updateStart, updateCount)
                }
                is MoveEvent -> {
                    val fromPosition = value.fromPosition
                    val toPosition = value.toPosition
                    // The view is removed and re-added at toPosition, and the holder list is moved
                    // the same way below, so view order and holder order stay aligned.
                    val movedView = contentWrapper.value[fromPosition]
                    contentWrapper.value.removeView(movedView)
                    contentWrapper.value.addView(movedView, toPosition)

                    // removeAt runs first, so toPosition indexes the shortened list. For example,
                    // moving 1 to 4 shifts the items at 2 to 4 down by one, and the rebind covers
                    // slots 1 to 4, which is a count of 4.
                    viewHolderList.add(toPosition, viewHolderList.removeAt(fromPosition))
                    // Every slot from one end to the other is rebound, as the items between
                    // them have shifted too.
                    bindRange(
                        minOf(fromPosition, toPosition),
                        maxOf(fromPosition, toPosition) - minOf(fromPosition, toPosition) + 1
                    )
                }
                is UpdateEvent -> {
                    // An update keeps the item count and views as they are and only rebinds the
                    // given range.
                    bindRange(value.positionStart, value.itemCount)
                }
                else -> Unit
            }
        }

    }
}
