/*
 * Item decoration that pulls every list item after the first toward its neighbour, using a
 * negative start-side offset derived from the item's configured width.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ListItemAdapter

class ListItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Offsets are set only when the parent's adapter is a ListItemAdapter; any other adapter
        // leaves outRect untouched.
        val adapter = parent.adapter as? ListItemAdapter ?: return
        // Position 0 gets no overlap, and RecyclerView.NO_POSITION (-1) also fails this check, so
        // such views are skipped.
        if (position > 0) {
            val item = findIncludedItem(
                adapter.itemData,
                adapter.componentListener.appDataHolder,
                (adapter.dataList[position] as ZPlatformContentPatternData).patternKey
            )

            // Negative offset makes each item overlap the previous one
            item?.itemSizeAttribute?.width?.value?.takeIf { it > 0f }?.let {
                // In RTL the offset goes on the right edge, otherwise on the left, and a missing
                // or non-positive width sets nothing. Example: if dpToPx turns the width into 100
                // px, then 100 / 2.5 = 40 and the offset becomes -40.
                if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
                ) outRect.right = (it.toFloat().dpToPx(view.context) / 2.5).toInt() * -1
                else outRect.left = (it.toFloat().dpToPx(view.context) / 2.5).toInt() * -1
            }
        }
    }
}
