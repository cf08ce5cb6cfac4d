/*
 * Callback that enables the floating action button on true and disables it on false.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton

internal class FabEnabledSetter(val button: FloatingActionButton) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        button.isEnabled = p1
    }
}
