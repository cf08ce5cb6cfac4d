/*
 * Copies a string into an EditText only when it differs from the current text, so an unchanged
 * value never calls setText and never re-fires its watchers.
 */
package com.zoho.answerbot

import android.widget.EditText

internal class EditTextSyncAction(
    private val editText: EditText,
    private val mode: Int,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        if (editText.text.toString() != value) {
            editText.setText(value)
        }
    }
}
