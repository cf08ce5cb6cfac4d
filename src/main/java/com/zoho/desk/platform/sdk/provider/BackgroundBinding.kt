/*
 * Derives a screen's initial loader pattern for a segment type, as a two-argument function object
 * that BaseListBinder passes into UiUtils.letNonNull.
 */
package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

object BackgroundBinding : (ZPlatformUIProto.ZPScreen, ZPlatformUIProtoConstants.ZPSegmentType) -> String? {

    override fun invoke(
        p1: ZPlatformUIProto.ZPScreen,
        p2: ZPlatformUIProtoConstants.ZPSegmentType
    ): String? {
        val screen = p1
        val segmentType = p2
        val pattern = screen.configuration.initialLoaderPattern
        return when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.listItem, ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                // An empty pattern counts as absent, so callers get null.
                if (pattern.isNotEmpty()) pattern else null
            }

            else -> null
        }
    }
}
