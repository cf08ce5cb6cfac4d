/*
 * Function object that forwards text edits to the listener's inputActionBridge as onTextChange,
 * with the view name and item key. Nothing happens when the bridge is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class TextChangeCallback(
    private val listener: ScreenViewModel,
    private val viewName: String,
    private val item: ZPItem,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        listener.inputActionBridge?.onTextChange(viewName, item.key, value)
    }
}
