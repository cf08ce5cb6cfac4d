/*
 * Refetches the suggestion list through the view's list data bridge, replacing the suggestions
 * with the result.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

internal class AutocompleteRefreshAction(private val view: AutoCompleteView) : () -> Unit {
    override fun invoke() {
        view.listDataBridge?.getZPlatformListData(AutocompleteDataCallback(view), DiscardUiStateCallback, null, false)
    }
}
