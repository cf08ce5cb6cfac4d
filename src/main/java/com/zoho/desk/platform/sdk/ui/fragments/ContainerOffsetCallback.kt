/*
 * Answers position requests sent as a Triple of segment type, view data and callback. For
 * container segments it looks up the view tagged with the data's key in the content container and
 * passes that view's vertical window position to the callback. Other segment types get no reply,
 * so their callback is never invoked.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class ContainerOffsetCallback(private val owner: ScreenFragment2) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val request = value as Triple<ZPlatformUIProtoConstants.ZPSegmentType, ZPlatformViewData?, (Int) -> Unit>
        when (request.first) {
            // Reports the vertical window position of the keyed view, or 0 when it is not found
            ZPlatformUIProtoConstants.ZPSegmentType.container -> request.third.invoke(owner.contentContainer?.let { group ->
                group.findViewByTag(request.second?.key.orEmpty())
            }?.let { view ->
                IntArray(2).also { location ->
                    view.getLocationInWindow(location)
                }[1]
            } ?: 0)
            else -> Unit
        }
    }
}
