/*
 * Callback that enables the EditText on true and disables it on false.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText

internal class EditTextEnabledSetter(val editText: EditText) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        editText.isEnabled = p1
    }
}
