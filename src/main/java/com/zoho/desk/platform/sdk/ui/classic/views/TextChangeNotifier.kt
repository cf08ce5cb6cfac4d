package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

/**
 * Forwards text changes to the listener's input action bridge; does nothing
 * when no listener or bridge is attached.
 */
internal class TextChangeNotifier(
    private val listener: ScreenViewModel?,
    private val componentId: String,
    private val inputName: String
) : (String?) -> Unit {

    /**
     * A null componentId, inputName or text is passed on as is.
     */
    override fun invoke(t: String?) {
        listener?.inputActionBridge?.onTextChange(componentId, inputName, t)
    }
}
