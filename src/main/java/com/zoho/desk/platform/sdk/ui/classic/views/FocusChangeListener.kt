package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

/**
 * Forwards a focus-change event from an input field to the screen's input action bridge.
 */
internal class FocusChangeListener(
    private val host: ScreenViewModel,
    private val name: String,
    private val scope: String
) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        host.inputActionBridge?.onFocusChange(name, scope, hasFocus)
    }
}
