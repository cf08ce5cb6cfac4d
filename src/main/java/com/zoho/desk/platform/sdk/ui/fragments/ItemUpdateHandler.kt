/*
 * Applies an updated content item to the bottom sheet's list adapter, using the given position or
 * else finding the item by unique id.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ItemUpdateHandler(private val listFragment: BottomSheetFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val updateDataPair = value as Pair<ZPlatformContentPatternData, Int?>
        val data = updateDataPair.first
        // A non-null position is used directly. With null, the first item with a matching uniqueId
        // is replaced, and no match (index -1) changes nothing.
        updateDataPair.second?.let { updatePosition ->
            listFragment.listAdapter?.setItem(updatePosition, data)
        } ?: listFragment.listAdapter?.dataList?.indexOfFirst {
            (it as ZPlatformContentPatternData).uniqueId == data.uniqueId
        }?.takeIf { position ->
            position >= 0
        }?.let { updatePosition ->
            listFragment.listAdapter?.setItem(updatePosition, data)
        }
    }
}
