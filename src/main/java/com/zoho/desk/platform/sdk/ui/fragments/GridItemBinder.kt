/*
 * Delegates binding of one list item to the screen fragment's view model. It returns whatever view
 * data list the view model produces, which may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class GridItemBinder(private val owner: ScreenFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformViewData>, ArrayList<ZPlatformViewData>?> {
    override fun invoke(
        record: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = owner.viewModel.bindListItem(record, items)
}
