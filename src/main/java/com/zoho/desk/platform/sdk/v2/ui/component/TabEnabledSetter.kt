/*
 * Enables or disables a tab component according to each incoming boolean value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent

class TabEnabledSetter(private val tabView: TabComponent) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        tabView.isEnabled = value
    }
}
