/*
 * Shows a tab component for true and sets it GONE for false, removing it from layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent

class TabVisibilitySetter(private val tabView: TabComponent) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        tabView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
