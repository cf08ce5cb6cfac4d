/*
 * Shows the text view for true; for false it uses GONE, so the hidden view takes no space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.TextView

internal class TextViewVisibilityBinder(private val textView: TextView) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        textView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
