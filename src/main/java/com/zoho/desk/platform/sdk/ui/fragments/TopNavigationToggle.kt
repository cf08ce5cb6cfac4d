/*
 * Shows the top navigation bar segment on every call. The Boolean argument is ignored, so false
 * shows it too.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

class TopNavigationToggle(private val fragment: BaseScreenFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.showSegment(ZPSegmentType.topNavigationBar)
    }
}
