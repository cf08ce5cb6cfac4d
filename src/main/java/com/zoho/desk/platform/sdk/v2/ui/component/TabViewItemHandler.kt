/*
 * Attaches an incoming item binder to a tab component, but only when that binder is a ZPTabView.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent

internal class TabViewItemHandler(val tabView: TabComponent) : Function1<ZPItemBinder?, Unit> {
    override fun invoke(p1: ZPItemBinder?) {
        // A null binder, or a binder of any other type, is silently ignored, and no binder is
        // attached.
        if (p1 is ZPTabView)
            tabView.attachBinder(p1)
    }
}
