/*
 * Sets a TextView's max width from any Number, truncated by toInt, so 120.7 becomes 120.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView

internal class MaxWidthSetter(private val textView: TextView) : (Number) -> Unit {
    override fun invoke(maxWidth: Number) {
        textView.maxWidth = maxWidth.toInt()
    }
}
