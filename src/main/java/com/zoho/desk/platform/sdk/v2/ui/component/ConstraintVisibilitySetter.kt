/*
 * Shows a constraint layout for true; false sets GONE, so the layout also gives up its space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintVisibilitySetter(private val layout: ConstraintLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        layout.visibility = if (value) View.VISIBLE else View.GONE
    }
}
