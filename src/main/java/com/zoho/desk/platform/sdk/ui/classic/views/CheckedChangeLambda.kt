/*
 * Relays a checked-state change to the screen's input bridge, tagged with the record id and key
 * fixed at construction.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class CheckedChangeLambda(
    private val componentListener: ScreenViewModel,
    private val recordId: String,
    private val key: String
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        // With no input bridge set, the change is dropped.
        componentListener.inputActionBridge?.onCheckedChange(
            recordId,
            key,
            checked
        )
    }
}
