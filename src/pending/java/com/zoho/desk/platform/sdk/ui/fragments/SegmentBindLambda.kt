package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenViewHelper

class SegmentBindLambda(val segment:ZPSegment, val fragment: BottomSheetFragment) : (Any?) -> Unit  {

    override fun invoke(p1: Any?) {
        // The argument must be the ViewGroup to render into. Data for the rendered segment is
        // bound through the fragment's view model by TopNavigationBindLambda.
        ScreenViewHelper.renderNavigation(
            p1 as ViewGroup,
            segment,
            TopNavigationBindLambda(fragment),
            fragment.componentListener
        )
    }
}
