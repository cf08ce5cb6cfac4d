/*
 * Function object that sets a Button's max width, truncating any Number to Int (12.7 becomes 12).
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.Button

internal class ButtonMaxWidthSetter(
    private val button: Button,
) : (Number) -> Unit {
    override fun invoke(value: Number) = value.toInt().let(button::setMaxWidth)
}
