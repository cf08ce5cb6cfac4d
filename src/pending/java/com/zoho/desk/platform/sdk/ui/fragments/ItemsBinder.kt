package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Hands data and items to the view model's bindItems and returns its result, null included.
 */
internal class ItemsBinder(private val f: ScreenFragment2) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformContentPatternData>, ArrayList<ZPlatformContentPatternData>?> {
    override fun invoke(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformContentPatternData>
    ): ArrayList<ZPlatformContentPatternData>? = f.viewModel.bindItems(data, items)
}
