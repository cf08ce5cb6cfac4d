/*
 * Sets each bound value as the edit text's hint; a null value clears the hint.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText

internal class EditTextHintBinder(private val editText: EditText) : (String?) -> Unit {

    override fun invoke(value: String?) {
        editText.hint = value
    }
}
