/*
 * Copies the top navigation views into a new ArrayList and passes it to the ScreenFragment2 view
 * model's bindTopNavigation, returning that result.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import java.util.ArrayList

internal class TopNavigationBinder2(
    private val owner: ScreenFragment2
) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(p1: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        owner.viewModel.bindTopNavigation(ArrayList(p1))
}
