/*
 * Forwards submitted text with the field key and item key, using the list data bridge when
 * present, else the component listener's input bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge

internal class AutocompleteTextSubmitHandler(private val view: AutoCompleteView, private val fieldKey: String) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val input: ZPlatformInputActionBridge? = view.listDataBridge ?: view.componentListener.inputActionBridge
        input?.onTextSubmit(fieldKey, view.item.key, text)
    }
}
