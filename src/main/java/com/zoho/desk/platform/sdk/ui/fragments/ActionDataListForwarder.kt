/*
 * Wraps a fragment as a two-argument callback that takes a ZPAction and non-null content pattern
 * data.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Forwards a (ZPAction, ZPlatformContentPatternData) call to BaseScreenFragment.handleListContentAction.
 */
internal class ActionDataListForwarder(private val fragment: BaseScreenFragment) : (ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformContentPatternData) {
        // Each call goes straight to the fragment's onComponentAction, on the caller's thread,
        // with nothing kept between calls.
        fragment.onComponentAction(action, data)
    }
}
