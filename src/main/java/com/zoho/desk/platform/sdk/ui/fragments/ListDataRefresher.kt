/*
 * Handles load-more requests from the list by re-fetching the view model's current list key with
 * isRefresh set. lastData is not used, and success and failure go to consumers created with a true
 * flag.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternObserver
import com.zoho.desk.platform.sdk.ui.viewmodel.ListLoadConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateChangeFlagConsumer

internal class ListDataRefresher(private val fragment: ScreenFragment) : ContentPatternObserver {
    override fun onLoadMore(lastData: Any?) {
        val logicVm = fragment.viewModel
        val currentListKey = logicVm.currentListKey
        logicVm.getZPlatformListData(
            onListSuccess = ListLoadConsumer(logicVm, true),
            onFail = StateChangeFlagConsumer(logicVm, true),
            listKey = currentListKey,
            isRefresh = true
        )
    }
}
