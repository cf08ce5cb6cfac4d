/*
 * Asks the base screen fragment to show its collapsing header segment; the Boolean argument is
 * ignored entirely.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class CollapsingHeaderSegmentToggle(
    private val owner: BaseScreenFragment
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        owner.showSegment(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
    }
}
