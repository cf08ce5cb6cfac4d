package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

/**
 * Updates the text only when it differs from the text already shown.
 */
class TextViewTextSetter(private val textView: TextView) : (CharSequence?) -> Unit {
    /**
     * A null new text counts as empty, so null over an empty view does nothing.
     */
    override fun invoke(text: CharSequence?) {
        val newText = text
        val currentText = textView.text.toString()
        val newTextString = newText?.toString().orEmpty()
        // Comparison is by plain string, so text differing only in spans is not reapplied.
        if (currentText != newTextString) {
            textView.text = newText
        }
    }
}
