/*
 * Forwards a boolean to a TextView's enabled state each time it is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextViewEnabledSetter(private val textView: TextView) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        textView.isEnabled = enabled
    }
}
