/*
 * Runs an action picked from the suggestion dropdown: closes the dropdown, clears the typed text,
 * then forwards the action and item data to the component listener and list bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class AutocompleteActionHandler(private val view: AutoCompleteView) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        view.dismissDropDown()
        view.setText("")
        view.componentListener.onPrimaryAction?.invoke(action, data)
        view.listDataBridge?.doPerform(action.actionKey, data)
    }
}
