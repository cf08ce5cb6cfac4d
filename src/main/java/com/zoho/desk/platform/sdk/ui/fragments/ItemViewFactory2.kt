/*
 * Builds a list or map view for an item only while the screen fragment is added, and returns null
 * otherwise, since requireContext throws when the fragment is detached. A supplied inner container
 * view model takes the place of the screen's component listener.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.createListOrMapView
import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class ItemViewFactory2(private val screen: BaseScreenFragment) : (ZPlatformUIProto.ZPItem, ScreenViewModel?) -> View? {
    override fun invoke(item: ZPlatformUIProto.ZPItem, innerContainer: ScreenViewModel?): View? = if (screen.isAdded) {
        createListOrMapView(
            screen.requireContext(),
            navigationHandler = screen.viewModel2?.navigationHandler,
            item = item,
            componentListener = innerContainer ?: screen.componentListener
        )
    } else null
}
