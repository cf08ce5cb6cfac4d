/*
 * Forwards each text value, null included, to the input action bridge with fixed ids. Nothing
 * happens while the bridge is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class TextChangeListener(
    private val listener: ScreenViewModel,
    private val componentId: String,
    private val inputName: String
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        listener.inputActionBridge?.onTextChange(componentId, inputName, value)
    }
}
