/*
 * Delivers view data to one view inside a list row. The pair's id selects the row by its adapter
 * position, the view data's key selects the tagged view, and that view's ZPlatformUILiveData tag
 * receives the data through postValue.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

internal class PatternClickDispatcher(private val host: EditListFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val data = value as Pair<String, ZPlatformViewData>
        // Rows missing from the adapter or the container, and views whose tag is not that live
        // data type, are skipped.
        host.listAdapter?.dataList?.indexOfFirst { pattern ->
            pattern.uniqueId == data.first
        }?.takeIf { index -> index >= 0 && index < (host.rootContainer?.childCount).numberOrZero().toInt() }
            ?.let { index ->
                (((host.rootContainer?.getChildAt(index)
                    ?.let { mainView ->
                        mainView.findViewByTag(data.second.key)
                    })?.tag) as? ZPlatformUILiveData)?.postValue?.invoke(data.second)
            }
    }
}
