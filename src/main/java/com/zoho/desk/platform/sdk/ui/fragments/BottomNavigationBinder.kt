/*
 * Copies bottom-navigation view data into an ArrayList and has the bottom sheet's view model bind
 * it. The view model's result, possibly null, is returned.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class BottomNavigationBinder(private val fragment: BottomSheetFragment) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {

    override fun invoke(it: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return fragment.viewModel.bindBottomNavigation(ArrayList(it))
    }
}
