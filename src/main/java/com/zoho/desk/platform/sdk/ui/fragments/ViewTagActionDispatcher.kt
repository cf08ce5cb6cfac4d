/*
 * Pushes updated view data into the row of a bottom sheet list that holds the item with the given
 * unique id. For each view data, it finds the view tagged with that data's key in the row and
 * posts the data to it.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

internal class ViewTagActionDispatcher(private val listFragment: BottomSheetFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val it = value as Pair<ZPlatformContentPatternData, List<ZPlatformViewData>>
        val zPlatformContentPatternData = it.first
        listFragment.listAdapter?.dataList?.indexOfFirst {
            (it as ZPlatformContentPatternData).uniqueId == zPlatformContentPatternData.uniqueId
        }?.takeIf { position ->
            position >= 0
        }?.let { position ->
            val dataList = it.second
            for (viewData in dataList) {
                // Only a row with a bound view holder is updated, and an off-screen position
                // yields none, so its data is skipped. Tags other than ZPlatformUILiveData are
                // ignored.
                listFragment.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
                    itemView.findViewByTag(viewData.key)?.let { view ->
                        when (val target = view.tag) {
                            is ZPlatformUILiveData -> {
                                target.postValue?.invoke(viewData)
                            }
                        }
                    }
                }
            }
        }
    }
}
