package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

/**
 * Forwards a text submit from an input field to the screen's input action bridge.
 */
internal class TextSubmitListener(
    private val host: ScreenViewModel,
    private val name: String,
    private val scope: String
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        host.inputActionBridge?.onTextSubmit(name, scope, text)
    }
}
