/*
 * Dispatches a bound action in a fixed order: first to the view's configured action callback, then
 * to the list view's own handler.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.sdk.data.ActionBinding

internal class ActionPerformer(
    private val view: AutoCompleteView,
    private val listView: ZPListView
) : (ActionBinding) -> Unit {

    override fun invoke(actionData: ActionBinding) {
        view.config.setOnPerformAction.invoke(actionData)
        listView.doPerform(actionData.handler)
    }
}
