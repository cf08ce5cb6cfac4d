/*
 * Reapplies group styling to a tab component each time a nullable int arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle

internal class TabViewBinder(val tabView: TabComponent) : Function1<Int?, Unit> {
    /**
     * The int is ignored; item, data and listener come from the tab component itself, and a new
     * TabStyleApplier is created for each call.
     */
    override fun invoke(p1: Int?) {
        tabView.bindGroupStyle(tabView.item, tabView.zpViewData, tabView.componentListener,
            TabStyleApplier(tabView)
        )
    }
}
