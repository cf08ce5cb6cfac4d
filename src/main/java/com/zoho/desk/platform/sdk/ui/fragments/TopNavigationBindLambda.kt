/*
 * Binds top navigation items by copying the incoming list into an ArrayList and passing it to the
 * bottom-sheet view model's bindTopNavigation.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TopNavigationBindLambda(val fragment: BottomSheetFragment):
    (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(p1: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return fragment.viewModel.bindTopNavigation(ArrayList(p1))
    }

}
