/*
 * Adapts the screen's primary-action callback to a two-argument action handler, forwarding each
 * action with the pattern data captured at construction.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

class ActionDispatchLambda(
    private val componentListener: ScreenViewModel,
    private val data: ZPlatformPatternData
) : (ZPAction, ZPlatformPatternData?) -> Unit {
    override operator fun invoke(action: ZPAction, childData: ZPlatformPatternData?) {
        // childData is not forwarded; the captured data goes instead, and a null onPrimaryAction
        // makes the call do nothing.
        componentListener.onPrimaryAction?.invoke(action, data)
    }
}
