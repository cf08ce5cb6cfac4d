/*
 * Adapts the screen's primary-action callback to a content-pattern action handler, passing each
 * action and its child data straight through; nothing happens while onPrimaryAction is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

class ContentActionLambda(
    private val componentListener: ScreenViewModel
) : (ZPAction, ZPlatformContentPatternData) -> Unit {
    override operator fun invoke(action: ZPAction, childData: ZPlatformContentPatternData) {
        componentListener.onPrimaryAction?.invoke(action, childData)
    }
}
