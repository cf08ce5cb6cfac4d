/*
 * Callback that sets a text view's maximum width, with fractional numbers truncated by toInt.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextMaxWidthSetter(private val textView: TextView):(Number)->Unit {
    override fun invoke(width: Number) {
        textView.maxWidth = width.toInt()
    }
}
