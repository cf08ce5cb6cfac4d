/*
 * Shows a linear layout for true and sets it GONE for false.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout

class LinearVisibilitySetter(private val parentLayout: LinearLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        parentLayout.visibility = if (value) View.VISIBLE else View.GONE
    }
}
