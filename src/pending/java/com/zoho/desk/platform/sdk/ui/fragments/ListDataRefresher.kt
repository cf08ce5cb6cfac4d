package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternObserver
import com.zoho.desk.platform.sdk.ui.viewmodel.ListLoadConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateChangeFlagConsumer

private class ListDataRefresher(private val fragment: ScreenFragment) : ContentPatternObserver<ZPlatformContentPatternData> {
    /**
     * The key to reload comes from the logic view model, not from lastData, and the loading state
     * is shown while fetching.
     */
    override fun refreshListData(lastData: ZPlatformContentPatternData) {
        val logicVm = fragment.logicVm
        val currentListKey = logicVm.currentListKey
        logicVm.getZPlatformListData(
            listDataEventBus = ListLoadConsumer(logicVm, true),
            stateChangeEventBus = StateChangeFlagConsumer(logicVm, true),
            key = currentListKey,
            showLoadingState = true
        )
    }
}
