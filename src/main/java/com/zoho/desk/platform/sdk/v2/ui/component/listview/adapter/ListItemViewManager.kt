/*
 * Lays out every row of a ZPListView directly as child views of a ViewGroup, without recycling. It
 * keeps one PatternListHolder per child in viewHolderList, at the same index as the child.
 * Building waits until the group is attached to a window, using AttachStateListener when needed.
 * List events keep children, holders and itemCount in step. A refresh rebuilds everything.
 * Inserts, deletes and moves change both lists at the same index and rebind the positions that
 * shifted. Updates rebind in place, and a select scrolls the optional scroll view to the chosen
 * child.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import androidx.core.view.get
import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.MoveEvent
import com.zoho.desk.platform.sdk.util.RefreshEvent
import com.zoho.desk.platform.sdk.util.SelectEvent
import com.zoho.desk.platform.sdk.util.UpdateEvent
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.PatternListHolder
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ListItemViewManager(
    val viewGroup: ViewGroup,
    val listView: ZPListView,
    val patternList: List<ZPlatformUIProto.ZPItem>,
    val componentListener: ScreenComponent,
    val scrollView: KeyedNestedScrollView?
) {

    /**
     * Number of rows shown now. Events adjust it, and populateViews resets it from the list.
     */
    var itemCount = 0
    internal val viewHolderList = ArrayList<PatternListHolder>()

    init {

        if (viewGroup.isAttachedToWindow) {
            populateViews()
        } else {
            viewGroup.addOnAttachStateChangeListener(
                AttachStateListener(
                    view = viewGroup,
                    manager = this
                )
            )
        }
    }

    fun populateViews() {

        // Clearing both lists first keeps a rebuild from doubling the rows. Afterwards childCount
        // equals the loop index on each pass, so every new view is appended.
        viewGroup.removeAllViews()
        viewHolderList.clear()
        itemCount = listView.getItemCount()
        repeat(itemCount) {
            val itemView = createSegmentLayout(viewGroup.context)
            if (it in 0 until viewGroup.childCount) {
                viewGroup.addView(itemView, it)
            } else {
                viewGroup.addView(itemView)
            }
            PatternListHolder(
                parent = itemView,
                listView = listView,
                patternList = patternList,
                componentListener = componentListener
            ).apply {
                viewHolderList.add(this)
            }.bindItem(
                position = it
            )
        }
    }

    /**
     * Rebinds holders from positionStart up to, but not including, positionStart + itemCount. A
     * count of zero or less does nothing, and an index past the end of viewHolderList throws.
     */
    fun updateViewHolders(positionStart: Int, itemCount: Int) {
        repeat(itemCount) {
            viewHolderList[positionStart + it].bindItem(
                position = positionStart + it,
            )
        }
    }

    fun handleNotifier(listViewNotifier: ListEvent) {
        when (listViewNotifier) {
            is RefreshEvent -> {
                populateViews()
            }

            is DeleteEvent -> {

                var removeViewCount = 0
                // Positions at or past the shown count are skipped. Example: with 5 rows, deleting
                // 3 at position 3 removes only rows 3 and 4, leaving 3 rows and nothing to rebind.
                repeat(listViewNotifier.itemCount) {
                    if (it + listViewNotifier.positionStart < this.itemCount) {
                        removeViewCount += 1
                        // Each removal shifts the following items down to positionStart
                        viewGroup.removeViewAt(listViewNotifier.positionStart)
                        viewHolderList.removeAt(listViewNotifier.positionStart)
                    }
                }
                this.itemCount -= removeViewCount
                // Rows after the deleted range now sit at lower positions, so each is rebound to
                // its new index.
                updateViewHolders(
                    listViewNotifier.positionStart,
                    this.itemCount - listViewNotifier.positionStart,
                )
            }

            is InsertEvent -> {
                val positionStart = listViewNotifier.positionStart
                val itemCount = listViewNotifier.itemCount
                // A start outside 0 to itemCount is ignored; a start equal to itemCount appends.
                if (positionStart < 0 || positionStart > this.itemCount) {
                    return
                }
                this.itemCount += listViewNotifier.itemCount
                repeat(itemCount) {
                    val view = createSegmentLayout(viewGroup.context)
                    // Adding at the child index keeps children and holders in the same order.
                    if (positionStart + it in 0 until viewGroup.childCount) {
                        viewGroup.addView(view, positionStart + it)
                    } else {
                        viewGroup.addView(view)
                    }
                    PatternListHolder(
                        parent = view,
                        listView = listView,
                        patternList = patternList,
                        componentListener = componentListener
                    ).apply {
                        viewHolderList.add(positionStart + it, this)
                    }.bindItem(
                        position = positionStart + it
                    )
                }
                // With 5 items and 2 inserted at 1, itemCount becomes 7 and positions 3 to 6 are
                // rebound.
                updateViewHolders(
                    positionStart + itemCount,
                    this.itemCount - (positionStart + itemCount),
                )
            }

            is MoveEvent -> {
                val fromPosition = listViewNotifier.fromPosition
                val toPosition = listViewNotifier.toPosition
                // fromPosition must be a current child index; indexed get throws otherwise.
                val view = viewGroup[fromPosition]
                viewGroup.removeView(view)
                viewGroup.addView(view, toPosition)
                // Moves the holder too so viewHolderList stays aligned with the children; every
                // position from one end to the other is rebound.
                viewHolderList.add(toPosition, viewHolderList.removeAt(fromPosition))
                // Example: moving 1 to 4 rebinds positions 1 to 4, a count of 4.
                updateViewHolders(
                    minOf(fromPosition, toPosition),
                    maxOf(fromPosition, toPosition) - minOf(fromPosition, toPosition) + 1
                )
            }

            is UpdateEvent -> {
                // Rebinds in place; the shown count and the views stay the same.
                updateViewHolders(
                    listViewNotifier.positionStart,
                    listViewNotifier.itemCount
                )
            }
            is SelectEvent -> {
                // Without a scroll view the event does nothing. Otherwise it scrolls to the
                // child's x and y, its offset inside viewGroup.
                scrollView?.let {
                    val child = viewGroup.getChildAt(listViewNotifier.position)
                    it.scrollTo(child.x.toInt(), child.y.toInt())
                }
            }
        }
    }
}
