/*
 * Matches an animation only when it both targets the top navigation bar segment and is of collapse
 * type, so it can serve as a filter predicate.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Matches collapse animations targeting the top navigation bar.
 */
object TopNavCollapseFilter : (ZPlatformUIProto.ZPAnimation) -> Boolean {
    override fun invoke(animation: ZPlatformUIProto.ZPAnimation): Boolean =
        animation.configuration.destinationSegment == ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar &&
            animation.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.collapse
}
