/*
 * Builds a view for a screen item through createListOrMapView. It uses the fragment's context, the
 * navigation handler of viewModel2 and the fragment's component listener.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.createListOrMapView
import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class ItemViewFactory(private val owner: BaseScreenFragment) :
    Function2<ZPlatformUIProto.ZPItem, ScreenViewModel?, View?> {
    /**
     * The vm argument is not used, and the navigation handler passed on is null whenever
     * viewModel2 is null.
     */
    override fun invoke(item: ZPlatformUIProto.ZPItem, vm: ScreenViewModel?): View? {
        // No view is built once the fragment has been detached.
        val screenItem = item.takeIf { owner.isAdded }
        // The isAdded check must come first because requireContext throws when the fragment is not
        // attached to a context.
        return screenItem?.let {
            owner.let { screenFragment ->
                createListOrMapView(
                    screenFragment.requireContext(),
                    screenFragment.viewModel2?.navigationHandler,
                    screenItem,
                    screenFragment.componentListener
                )
            }
        }
    }
}
