/*
 * Enables or disables a constraint layout according to each incoming boolean value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintEnabledSetter(private val layout: ConstraintLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        layout.isEnabled = value
    }
}
