/*
 * Replaces the edit text's content with each bound value; a null value leaves the field empty.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText

internal class EditTextTextBinder(private val editText: EditText) : (CharSequence?) -> Unit {

    override fun invoke(value: CharSequence?) {
        editText.setText(value)
    }
}
