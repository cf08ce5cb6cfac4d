/*
 * Renders the given segment as a top navigation bar into the received ViewGroup, binding its items
 * through the bottom-sheet fragment's view model.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment

class SegmentBindLambda(val segment:ZPSegment, val fragment: BottomSheetFragment) : (Any?) -> Unit  {

    override fun invoke(p1: Any?) {
        (p1 as ViewGroup).renderTopNavigation(
            segment,
            TopNavigationBindLambda(fragment),
            fragment.componentListener
        )
    }
}
