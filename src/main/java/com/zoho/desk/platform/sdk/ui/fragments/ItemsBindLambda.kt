/*
 * Exposes an alert dialog fragment's view model item binding as a function value.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.util.ArrayList

internal class ItemsBindLambda(private val itemsFragment: AlertDialogFragment) : (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(data: ZPlatformContentPatternData, itemList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // The data and the same ArrayList reach bindItems unchanged, and its result, which may be
        // null, is returned as is.
        return itemsFragment.viewModel.bindItems(data, itemList)
    }
}
