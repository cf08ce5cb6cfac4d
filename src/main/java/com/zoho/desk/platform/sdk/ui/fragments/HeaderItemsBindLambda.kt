/*
 * Binds header view data through a bottom sheet fragment's view model, tagging the call with a
 * content pattern keyed "header".
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.util.ArrayList

internal class HeaderItemsBindLambda(private val searchFragment: BottomSheetFragment) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(list: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // The list is copied into a new ArrayList, so the caller's list is not handed over.
        return searchFragment.viewModel.bindItems(ZPlatformContentPatternData("header"), ArrayList(list))
    }
}
