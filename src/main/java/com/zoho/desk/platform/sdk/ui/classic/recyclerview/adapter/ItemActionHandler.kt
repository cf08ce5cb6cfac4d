/*
 * Forwards a single-argument action to the screen's primary action callback, attaching the content
 * data captured at construction; a null callback drops the action.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class ItemActionHandler(
    private val state: PatternAdapter,
    val contentData: ZPlatformContentPatternData
) :
    (ZPlatformUIProto.ZPAction) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction) {
        state.adapterData.componentListener.onPrimaryAction?.invoke(action, contentData)
    }
}
