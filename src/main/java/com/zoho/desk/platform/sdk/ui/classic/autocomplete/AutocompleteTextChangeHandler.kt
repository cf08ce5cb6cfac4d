/*
 * Forwards each text change with the field key and the view item's key, preferring the list data
 * bridge over the component listener's input bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge

internal class AutocompleteTextChangeHandler(private val view: AutoCompleteView, private val fieldKey: String) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val input: ZPlatformInputActionBridge? = view.listDataBridge ?: view.componentListener.inputActionBridge
        input?.onTextChange(fieldKey, view.item.key, text)
    }
}
