/*
 * Binds a section item by passing the record and its view data list to the screen fragment's view
 * model. It returns the possibly null result unchanged.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class GridSectionItemBinder(private val owner: ScreenFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformViewData>, ArrayList<ZPlatformViewData>?> {
    override fun invoke(
        record: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = owner.viewModel.bindSectionItem(record, items)
}
