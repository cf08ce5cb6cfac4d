/*
 * Routes actions from the header segment to the screen's primary action callback, always passing
 * the content data captured at construction and ignoring the pattern data that arrived with the
 * action.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class HeaderActionHandler(
    private val state: PatternAdapter,
    val contentData: ZPlatformContentPatternData
) :
    (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        state.adapterData.componentListener.onPrimaryAction?.invoke(action, contentData)
    }
}
