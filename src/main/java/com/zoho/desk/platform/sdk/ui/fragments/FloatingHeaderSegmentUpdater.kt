/*
 * Callback that hands its untyped argument to the fragment as the floating-header segment's items.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Shows the floating header segment with the received patterns.
 */
internal class FloatingHeaderSegmentUpdater(private val fragment: BaseScreenFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast throws on null or a non-list value, and element types go unchecked.
        fragment.showSegmentWithItems(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, value as List<ZPlatformViewData>)
    }
}
