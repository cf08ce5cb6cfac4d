package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPDataItem

/**
 * No-op data item callback used by [ScreenViewModel2.prepareListViewData]
 * when no list view is attached.
 */
object NoOpListDataCallback : (ZPDataItem) -> Unit {
    /**
     * Ignores every item; a single shared instance serves all calls.
     */
    override fun invoke(it: ZPDataItem) {}
}
