/*
 * Forwards an action raised by a child pattern, with that child's content data, to the screen view
 * model's primary action callback; a null callback drops the action.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class ChildActionHandler(private val state: PatternAdapter) :
    (ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, childData: ZPlatformContentPatternData) {
        state.adapterData.componentListener.onPrimaryAction?.invoke(action, childData)
    }
}
