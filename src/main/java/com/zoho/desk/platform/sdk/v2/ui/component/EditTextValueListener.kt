/*
 * Passes an optional integer from the data holder, null included, to setMaxLength on the EditText.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.ui.classic.setMaxLength
import android.widget.EditText

internal class EditTextValueListener(
    private val editText: EditText
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        editText.setMaxLength(value)
    }
}
