/*
 * Re-applies a list view's group style using the item, view data and screen component held by that
 * list view, with a StyleChangeHandler on the same list; the integer only triggers it.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView
import com.zoho.desk.platform.sdk.v2.ui.component.listview.StyleChangeHandler

class ListItemBinder(private val listView: ListComponentView) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        val item = listView.item
        val componentListener = listView.componentListener
        listView.bindGroupStyle(
            item, listView.zpViewData, componentListener,
            StyleChangeHandler(listView)
        )
    }
}
