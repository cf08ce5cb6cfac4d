/*
 * Sets a button's maximum width from a number, dropping any fraction (120.7 becomes 120).
 */
package com.zoho.desk.platform.sdk.v2.ui.component

class ButtonMaxWidthSetter(private val button: android.widget.Button) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val dp = value.toInt()
        button.maxWidth = dp
    }
}
