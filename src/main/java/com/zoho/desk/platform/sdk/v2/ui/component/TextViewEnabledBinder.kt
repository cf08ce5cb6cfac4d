/*
 * Sets the text view's enabled state directly from each bound boolean value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

internal class TextViewEnabledBinder(private val textView: TextView) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        textView.isEnabled = value
    }
}
