/*
 * Callback that toggles a list component view between VISIBLE and GONE, so a hidden list takes no
 * layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView

class ListViewVisibilitySetter(private val listView: ListComponentView):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        listView.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
