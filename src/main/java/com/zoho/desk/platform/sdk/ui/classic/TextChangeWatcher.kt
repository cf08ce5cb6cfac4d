/*
 * Passes the edited text on as a String after each change, or null when no Editable arrives; the
 * before and during callbacks do nothing.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the text to onTextChange after every change.
 */
internal class TextChangeWatcher(private val onTextChange: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onTextChange.invoke(s?.toString())
    }
}
