/*
 * Copies an incoming, possibly null, character sequence into a button's text.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

class ButtonTextSetter(private val button: android.widget.Button) : (CharSequence?) -> Unit {
    override fun invoke(value: CharSequence?) {
        button.text = value
    }
}
