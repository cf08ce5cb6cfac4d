package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TopNavigationBindLambda(val fragment: BottomSheetFragment):
    (Any?)->Any?{
    override fun invoke(p1: Any?): Any? {
        // The argument must be an ArrayList, or the cast throws; element types go unchecked here.
        return fragment.viewModel.bindTopNavigation(p1 as ArrayList<ZPlatformContentPatternData>)
    }

}
