/*
 * Fills a KeyedNestedScrollView with one segment layout per list item, each wrapped in a
 * PatternListHolder. A single LinearLayout container is created lazily and added to the scroll
 * view during construction; populate then rebuilds every row from listView's item count. itemCount
 * and viewHolderList index the rows by position, and bindRange relies on them to rebind existing
 * rows without recreating them.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter

import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.PatternListHolder
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class ScrollViewListBinder(
    private val scrollView: KeyedNestedScrollView,
    listView: ZPListView,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
    private val componentListener: ScreenComponent
) {

    private val listView: ZPListView = listView

    var itemCount = 0

    val viewHolderList = arrayListOf<PatternListHolder>()

    /**
     * Created on first access, which happens in init, so the same container is added to the scroll
     * view and filled by populate.
     */
    val contentWrapper = lazy {
        createSegmentLayout(scrollView.context)
    }

    init {
        scrollView.addView(getContentWrapper())
        populate()
    }

    fun getContentWrapper(): LinearLayout = contentWrapper.value

    /**
     * Rebuilds from scratch: the container, counter and holder list are cleared before listView is
     * asked for its current count. With 3 items, positions 0, 1 and 2 each get a new holder added
     * in order and bound.
     */
    fun populate() {
        getContentWrapper().removeAllViews()
        itemCount = 0
        viewHolderList.clear()
        itemCount = listView.getItemCount()
        for (position in 0 until itemCount) {
            val viewHolder = createViewHolder(position)
            viewHolderList.add(viewHolder)
            viewHolder.bindItem(position)
        }
    }

    /**
     * Rebinds holders already in viewHolderList; every position from positionStart to
     * positionStart + count - 1 must exist there, as no rows are created here. For positionStart 2
     * and count 2, positions 2 and 3 are rebound.
     */
    fun bindRange(positionStart: Int, count: Int) {
        for (position in positionStart until positionStart + count) {
            viewHolderList[position].bindItem(position)
        }
    }

    fun createViewHolder(position: Int): PatternListHolder {
        val holder = createSegmentLayout(
            getContentWrapper().context
        ).also {
            val wrapper = getContentWrapper()
            // Insert at the position when it is within the current children, otherwise append
            if (position >= 0 && position < wrapper.childCount) {
                wrapper.addView(it, position)
            } else {
                wrapper.addView(it)
            }
        }
        return PatternListHolder(holder, listView, patternList, componentListener)
    }
}
