/*
 * Passes a nullable maximum length to the TextView's setMaxLength extension; null is passed
 * through unchanged.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength

class TextViewIntegerSetter(private val textView: TextView) : (Int?) -> Unit {
    override fun invoke(maxLength: Int?) {
        textView.setMaxLength(maxLength)
    }
}
