/*
 * Adapts a fragment's action handling into a function value, so a ZPAction with optional pattern
 * data can be passed where a two-argument callback is expected.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Forwards a (ZPAction, ZPlatformPatternData) call to BaseScreenFragment.handleAction.
 */
internal class ActionDataForwarder(private val fragment: BaseScreenFragment) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        // The fragment is held strongly for as long as this forwarder lives.
        fragment.handleAction(action, data)
    }
}
