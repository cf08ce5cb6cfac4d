/*
 * Builds the answers RecyclerView's DiffUtil needs from two item snapshots. When both items are
 * pattern data, the binder's ZPlatformDiffUtil decides both identity and content. Any other pair
 * is judged by plain equality, so null entries and mixed types can still be compared.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class DiffCallback(
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    private val diffUtil: ZPlatformDiffUtil
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldList[oldItemPosition], newList[newItemPosition], diffUtil::isItemSame)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldList[oldItemPosition], newList[newItemPosition], diffUtil::isContentSame)

    /**
     * Two nulls count as the same item. A null never matches a non-null item.
     */
    private fun compare(
        oldItem: Any?,
        newItem: Any?,
        same: (ZPlatformContentPatternData, ZPlatformContentPatternData) -> Boolean
    ): Boolean = if (oldItem is ZPlatformContentPatternData && newItem is ZPlatformContentPatternData) {
        same(oldItem, newItem)
    } else {
        oldItem == newItem
    }
}
