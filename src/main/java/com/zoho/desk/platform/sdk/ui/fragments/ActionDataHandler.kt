/*
 * Adapts the screen's onComponentAction to a two-argument function type, passing each action and
 * its pattern data unchanged to the owning screen fragment.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class ActionDataHandler(private val screen: BaseScreenFragment) : (ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformContentPatternData) {
        screen.onComponentAction(action, data)
    }
}
