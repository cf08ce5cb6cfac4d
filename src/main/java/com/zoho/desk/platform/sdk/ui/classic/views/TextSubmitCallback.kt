/*
 * Function object that forwards a submitted text value to the listener's inputActionBridge as
 * onTextSubmit, with the view name and item key. Nothing happens while the bridge is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class TextSubmitCallback(
    private val listener: ScreenViewModel,
    private val viewName: String,
    private val item: ZPItem,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        listener.inputActionBridge?.onTextSubmit(viewName, item.key, value)
    }
}
