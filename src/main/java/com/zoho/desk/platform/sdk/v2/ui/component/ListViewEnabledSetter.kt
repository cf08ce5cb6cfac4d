package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView

/**
 * Handles enabled changes for a [ListComponentView] by propagating the boolean
 * value to the view's own `isEnabled` state.
 *
 * @param listView the [ListComponentView] to enable/disable
 */
internal class ListViewEnabledSetter(
    private val listView: ListComponentView
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Only the list view's own flag is set; child views keep their enabled state.
        listView.isEnabled = enabled
    }
}
