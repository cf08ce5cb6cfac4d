/*
 * Callback that shows the EditText on true and sets it GONE on false, so a hidden field takes no
 * layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.EditText

internal class EditTextVisibilitySetter(val editText: EditText) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        editText.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
