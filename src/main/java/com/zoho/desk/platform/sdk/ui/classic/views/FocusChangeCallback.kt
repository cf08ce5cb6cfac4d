/*
 * Function object that reports focus changes to the listener's inputActionBridge, together with
 * the view name and item key. Nothing happens while that bridge is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class FocusChangeCallback(
    private val listener: ScreenViewModel,
    private val viewName: String,
    private val item: ZPItem,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        listener.inputActionBridge?.onFocusChange(viewName, item.key, value)
    }
}
