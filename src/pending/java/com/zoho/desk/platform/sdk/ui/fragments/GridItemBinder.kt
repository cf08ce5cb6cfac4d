package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Grid counterpart that routes record and items to bindListItem; a null result is returned as is.
 */
internal class GridItemBinder(private val f: ScreenFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformContentPatternData>, ArrayList<ZPlatformContentPatternData>?> {
    override fun invoke(
        record: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformContentPatternData>
    ): ArrayList<ZPlatformContentPatternData>? = f.viewModel.bindListItem(record, items)
}
