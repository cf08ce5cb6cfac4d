/*
 * Shows the fragment's top navigation bar segment filled with the view data it receives, passing
 * the list on unchanged.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopNavigationBinder3(private val fragment: BaseScreenFragment) : (List<ZPlatformViewData>) -> Unit {
    override fun invoke(it: List<ZPlatformViewData>) {
        fragment.showSegmentWithItems(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
    }
}
