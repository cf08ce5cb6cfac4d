/*
 * Passes an action raised by a pattern to the screen's primary action callback with the captured
 * content data in place of the pattern data that came with it; a null callback drops the action.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class PatternActionHandler(
    private val state: PatternAdapter,
    val contentData: ZPlatformContentPatternData
) :
    (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        state.adapterData.componentListener.onPrimaryAction?.invoke(action, contentData)
    }
}
