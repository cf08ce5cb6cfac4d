/*
 * Configures a RecyclerView from a list style and a scroll style. It picks a linear or grid layout
 * along the scroll direction and gates user scrolling on isScrollEnabled. It adds an offset
 * decoration for overlap lists, applies any list inset, and attaches or detaches a pager snap
 * helper.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListLayoutType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScrollStyle
import com.zoho.desk.platform.sdk.ui.classic.applyListInset
import com.zoho.desk.platform.sdk.ui.util.numberOrZero

fun RecyclerView.applyListStyle(
    listStyle: ZPListStyle,
    scrollStyle: ZPScrollStyle
) {
    // Any direction other than horizontal lays the list out vertically.
    val orientation = if (scrollStyle.direction == ZPDirection.horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
    // Both scroll checks return false whenever isScrollEnabled is false, so the list still lays
    // out but cannot be scrolled by the user; the grid manager below repeats the same overrides.
    var linearLayoutManager: LinearLayoutManager = object : LinearLayoutManager(context, orientation, false) {
        override fun canScrollHorizontally(): Boolean {
            return scrollStyle.isScrollEnabled && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollStyle.isScrollEnabled && super.canScrollVertically()
        }
    }
    when (listStyle.layoutType) {
        ZPListLayoutType.grid -> {
            // The column count from numberOrZero is truncated to Int and raised to at least 1, so
            // a count of 0 still yields one column, while 3 stays 3.
            linearLayoutManager = object : GridLayoutManager(
                context,
                listStyle.gridColumnCount.toFloat().numberOrZero().toInt().coerceAtLeast(1),
                orientation,
                false
            ) {
                override fun canScrollHorizontally(): Boolean {
                    return scrollStyle.isScrollEnabled && super.canScrollHorizontally()
                }

                override fun canScrollVertically(): Boolean {
                    return scrollStyle.isScrollEnabled && super.canScrollVertically()
                }
            }
        }

        // Overlap lists keep the linear manager and only gain an ItemOffsetDecoration built from
        // the scroll direction.
        ZPListLayoutType.overlap -> {
            addItemDecoration(ItemOffsetDecoration(scrollStyle.direction))
        }

        else -> {
            //do nothing
        }
    }
    layoutManager = linearLayoutManager
    (if (listStyle.hasListInset()) listStyle.listInset else null)?.let {
        // With clipToPadding off, items scroll through the inset padding instead of being cut at
        // its edge.
        clipToPadding = false
        applyListInset(it)
    }
    // The snap helper is kept in the view's tag so it can be detached again later
    if (scrollStyle.isPagingEnabled)
        ((tag as? PagerSnapHelper) ?: PagerSnapHelper().also { tag = it }).attachToRecyclerView(this)
    else
        (tag as? PagerSnapHelper)?.attachToRecyclerView(null)
}
