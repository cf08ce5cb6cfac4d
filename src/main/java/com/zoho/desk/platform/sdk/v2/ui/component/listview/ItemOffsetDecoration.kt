/*
 * Gives each list item after the first a negative leading offset so that neighbouring items
 * overlap. The offset comes from the item's declared width or height, which it looks up through a
 * PatternListAdapter. In horizontal lists the offset goes on the reading edge, which is the right
 * edge in right-to-left layouts. Any other direction puts it on the top edge.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter

class ItemOffsetDecoration(
    val direction:ZPlatformUIProto.ZPDirection
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,
                                view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A missing holder gives NO_POSITION (-1), which the position > 0 check skips.
        val position = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION

        // Every item after the first is pulled back by a share of its size so that items overlap
        if (position > 0) {
            when (direction) {
                ZPlatformUIProto.ZPDirection.horizontal -> {
                    val item = (parent.adapter as? PatternListAdapter)?.resolveItem(position)
                    // A missing, zero or negative width leaves the offset at zero.
                    item?.itemSizeAttribute?.width?.value?.takeIf { it > 0 }?.let { w ->
                        if (parent.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                            // Example: a width that converts to 200 px, divided by 2.5, gives an
                            // offset of -80 px.
                            outRect.right = (w.toFloat().dpToPx(view.context) / 2.5).toInt() * -1
                        } else {
                            outRect.left = (w.toFloat().dpToPx(view.context) / 2.5).toInt() * -1
                        }
                    }
                }
                else -> {
                    val item = (parent.adapter as? PatternListAdapter)?.resolveItem(position)
                    // Vertical and any other direction overlap on the top edge, using the height.
                    item?.itemSizeAttribute?.height?.value?.takeIf { it > 0 }?.let { h ->
                        outRect.top = (h.toFloat().dpToPx(view.context) / 2.5).toInt() * -1
                    }
                }
            }
        }
    }
}
