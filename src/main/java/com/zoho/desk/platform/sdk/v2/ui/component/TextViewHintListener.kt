/*
 * Sets the TextView hint from the bound value; null leaves no hint shown.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

internal class TextViewHintListener(
    private val textView: TextView
) : (String?) -> Unit {
    override fun invoke(hint: String?) {
        textView.hint = hint
    }
}
