package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Grid callback that routes data and items to bindItems, passing its result through.
 */
internal class GridItemsBinder(private val f: ScreenFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformContentPatternData>, ArrayList<ZPlatformContentPatternData>?> {
    override fun invoke(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformContentPatternData>
    ): ArrayList<ZPlatformContentPatternData>? = f.viewModel.bindItems(data, items)
}
