/*
 * Stores the screen component as the edit text's view tag, replacing any tag set before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class EditTextTagSetter(private val editText: EditText) : (ScreenComponent) -> Unit {

    override fun invoke(value: ScreenComponent) {
        editText.tag = value
    }
}
