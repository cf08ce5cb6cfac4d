/*
 * Sets the layout's enabled state from each bound value; its child views are not changed by this
 * call.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout

internal class LinearLayoutEnabledSetter(private val layout: LinearLayout) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        layout.isEnabled = value
    }
}
