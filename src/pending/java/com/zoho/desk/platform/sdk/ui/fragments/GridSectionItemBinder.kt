package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Grid callback that routes a section record and its items to bindSectionItem, returning its
 * result unchanged.
 */
internal class GridSectionItemBinder(private val f: ScreenFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformContentPatternData>, ArrayList<ZPlatformContentPatternData>?> {
    override fun invoke(
        record: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformContentPatternData>
    ): ArrayList<ZPlatformContentPatternData>? = f.viewModel.bindSectionItem(record, items)
}
