/*
 * Wraps the bottom sheet's view-model top-navigation binding as a function that passes the item
 * list through and returns its result unchanged.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

public class BindTopNavigationFunction(public val fragment: BottomSheetFragment) : (ArrayList<ZPlatformViewData>) -> Any? {

    override fun invoke(items: ArrayList<ZPlatformViewData>): Any? {
        return fragment.viewModel.bindTopNavigation(items)
    }
}
