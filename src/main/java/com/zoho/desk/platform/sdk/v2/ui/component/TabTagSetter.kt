/*
 * Stores a screen component as a tab component's tag, where code holding the view can read it
 * back.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class TabTagSetter(private val tabView: TabComponent) : (ScreenComponent) -> Unit {
    override fun invoke(value: ScreenComponent) {
        tabView.tag = value
    }
}
