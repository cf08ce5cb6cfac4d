/*
 * Passes the record data and item list unchanged to the bottom sheet view model's bindListItem and
 * returns its result, which may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class ListItemBinder(private val owner: BottomSheetFragment) : (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
        owner.viewModel.bindListItem(data, items)
}
