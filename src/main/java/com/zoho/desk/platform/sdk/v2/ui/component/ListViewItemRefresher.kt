package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView
import com.zoho.desk.platform.sdk.v2.ui.component.listview.StyleChangeHandler
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle

/**
 * Handles item updates for a [ListComponentView] by resolving and applying
 * the list's group styling.
 *
 * @param listView the [ListComponentView] to refresh
 */
internal class ListViewItemRefresher(
    private val listView: ListComponentView
) : (String?) -> Unit {
    /**
     * The String argument is ignored; the item, listener and view data are read from the list view
     * at call time, so styling follows its current state.
     */
    override fun invoke(it: String?) {
        val item = listView.item
        val componentListener = listView.componentListener
        listView.bindGroupStyle(item, listView.zpViewData, componentListener, StyleChangeHandler(listView))
    }
}
