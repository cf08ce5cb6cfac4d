package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Binds the edit list's header items for the given pattern data through the view model.
 */
internal class BindContentItemsLambda(
    private val screen: EditListFragment,
    private val data: ZPlatformContentPatternData
) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(items: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        screen.viewModel.bindItems(data, ArrayList(items))
}
