/*
 * Copies search view data into an ArrayList and has the screen fragment's view model bind it. The
 * view model's result, possibly null, is returned.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class SearchBinder(private val fragment: ScreenFragment) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {

    override fun invoke(it: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return fragment.viewModel.bindSearch(ArrayList(it))
    }
}
