package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

/**
 * Passes each view data to the listener tagged on the matching view of the
 * pattern's item in the recycler view.
 * `invoke` receives a pair of (pattern data, view data list).
 */
internal class ViewActionDispatcher(private val fragment: ScreenFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val (patternData, actions) = value as Pair<*, *>
        patternData as ZPlatformContentPatternData
        // Each view data is handled on its own. A missing view, a tag that is not
        // ZPlatformUILiveData, or no listener skips only that one.
        actions as List<ZPlatformViewData>
        // The item is found by unique id. With no match or no adapter, nothing is dispatched.
        fragment.listAdapter?.dataList
            ?.indexOfFirst { (it as ZPlatformContentPatternData).uniqueId == patternData.uniqueId }
            ?.takeIf { it >= 0 }?.let { pos ->
                actions.forEach { viewData ->
                    fragment.recyclerView?.findViewHolderForAdapterPosition(pos)?.itemView?.let { v ->
                        v.findViewByTag(viewData.key)
                    }?.tag?.let { tag ->
                        (tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
                    }
                }
            }
    }
}
