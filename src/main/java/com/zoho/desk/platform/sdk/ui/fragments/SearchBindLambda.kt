/*
 * Binds search view data through a bottom sheet fragment's view model.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.util.ArrayList

internal class SearchBindLambda(private val searchFragment: BottomSheetFragment) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(list: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // A fresh ArrayList copy is passed, and bindSearch's possibly null result is returned.
        return searchFragment.viewModel.bindSearch(ArrayList(list))
    }
}
