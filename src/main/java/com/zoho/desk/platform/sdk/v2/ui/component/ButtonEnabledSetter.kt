/*
 * Callback that enables or disables one button from a boolean.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button

class ButtonEnabledSetter(private val button: Button):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        button.isEnabled = p1
    }
}
