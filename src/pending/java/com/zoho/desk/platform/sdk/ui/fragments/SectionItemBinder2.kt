package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Edit-list callback that routes a section record and its items to bindSectionItem, returning its
 * result unchanged.
 */
internal class SectionItemBinder2(private val f: EditListFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformContentPatternData>, ArrayList<ZPlatformContentPatternData>?> {
    override fun invoke(
        record: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformContentPatternData>
    ): ArrayList<ZPlatformContentPatternData>? = f.viewModel.bindSectionItem(record, items)
}
