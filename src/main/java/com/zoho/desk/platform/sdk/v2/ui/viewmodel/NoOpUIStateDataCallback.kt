package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPDataItem

/**
 * No-op data item callback used by [ScreenViewModel2.prepareUIStateData]
 * when no screen is attached.
 */
object NoOpUIStateDataCallback : (ZPDataItem) -> Unit {
    /**
     * Ignores every item; a single shared instance serves all calls.
     */
    override fun invoke(it: ZPDataItem) {}
}
