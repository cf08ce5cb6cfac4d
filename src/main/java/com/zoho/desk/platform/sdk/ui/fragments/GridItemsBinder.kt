/*
 * Hands a content record and its view data list to the screen fragment's view model to bind the
 * items. It returns the view model's result, which may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class GridItemsBinder(private val owner: ScreenFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformViewData>, ArrayList<ZPlatformViewData>?> {
    override fun invoke(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = owner.viewModel.bindItems(data, items)
}
