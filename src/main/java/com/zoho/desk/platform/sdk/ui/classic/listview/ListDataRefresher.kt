/*
 * Callback that, when invoked, re-renders the owner's chips from the captured view data's list
 * data and key.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ListDataRefresher(private val owner : ListItemView,
                        private val viewData : ZPlatformViewData,
                        private val key : String?) : () -> Unit{

    override fun invoke() {
        owner.renderChips(viewData.listDataValue?.data, key)
    }
}
