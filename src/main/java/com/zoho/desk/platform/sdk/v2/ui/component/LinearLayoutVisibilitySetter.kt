/*
 * Shows the layout for true; for false it uses GONE rather than INVISIBLE, so the hidden layout
 * takes no space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout

internal class LinearLayoutVisibilitySetter(private val layout: LinearLayout) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        layout.visibility = if (value) View.VISIBLE else View.GONE
    }
}
