/*
 * Enables or disables any Android view from an incoming boolean.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

class ViewEnabledSetter(private val view: android.view.View) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        view.isEnabled = value
    }
}
