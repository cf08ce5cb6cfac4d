package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Header callback of the bottom sheet's list: the header record and its items go to the view
 * model's bindItems, and its result is returned unchanged.
 */
internal class BindItemsLambda(private val owner: BottomSheetFragment) :
    Function2<ZPlatformContentPatternData, ArrayList<ZPlatformViewData>, ArrayList<ZPlatformViewData>?> {
    override fun invoke(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = owner.viewModel.bindItems(data, items)
}
