/*
 * Reads identifiers from a Bundle during construction, resolves the screen through the
 * AppDataHolder and the segment through UiUtils, and defers computing the loader pattern until it
 * is first used.
 */
package com.zoho.desk.platform.sdk.provider

import android.os.Bundle
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

class BaseListBinder(val dataProvider: AppDataHolder, arguments: Bundle?) {

    val screen: ZPlatformUIProto.ZPScreen?
    val segmentType: ZPlatformUIProtoConstants.ZPSegmentType?
    val segment: ZPlatformUIProto.ZPSegment?
    var isLoaded = false
    val itemKey: String?
    val arguments: Bundle?
    val lazyLoaderPattern: Lazy<String?>

    init  {
        val screenUid = arguments?.getString("Z_PLATFORM_SCREEN_R_UID")
        screen = screenUid?.let { dataProvider.findScreenOrNull(it) }
        segmentType = arguments?.getString("Z_PLATFORM_SCREEN_SEGMENT_TYPE")?.let {
            // valueOf throws IllegalArgumentException if the stored name matches no ZPSegmentType
            // constant.
            ZPlatformUIProtoConstants.ZPSegmentType.valueOf(it)
        }
        segment = screen?.segmentsList?.let { segments ->
            segmentType?.let { type -> with(UiUtils) { segments.findSegment(type) } }
        }
        itemKey = arguments?.getString("Z_PLATFORM_ITEM_KEY")
        // Only the nested bundle is kept; the outer bundle is not stored.
        this.arguments = arguments?.getBundle("Z_PLATFORM_ARGUMENTS")
        // Evaluated once, on the first read of value, using BackgroundBinding.
        lazyLoaderPattern = lazy {
            UiUtils.letNonNull(
                screen, segmentType,
                BackgroundBinding
            )
        }
    }
}
