/*
 * Re-applies a tab component's group style from the item, view data and screen component the tab
 * holds, through a TabStyleApplier on the same tab; the label only triggers it.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabStyleApplier

class TabLabelBinder(private val tabView: TabComponent) : (String?) -> Unit {

    override fun invoke(value: String?) {
        val item = tabView.item
        val componentListener = tabView.componentListener
        tabView.bindGroupStyle(
            item, tabView.zpViewData, componentListener,
            TabStyleApplier(tabView)
        )
    }
}
