package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

private class TopNavigationBinder3(private val fragment: BaseScreenFragment) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        // Every list of items received goes to the top navigation bar segment.
        fragment.showSegmentWithItems(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
    }
}
