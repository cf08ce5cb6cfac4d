/*
 * Passes a copy of the given view data list to the bottom sheet view model's bindSearch and
 * returns its nullable result.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.util.ArrayList

internal class SearchBindListLambda(private val searchFragment: BottomSheetFragment) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(viewDataList: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return searchFragment.viewModel.bindSearch(ArrayList(viewDataList))
    }
}
