/*
 * Callback that sets a text view's text, passing null to the view unchanged.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView

class TextSetter(private val textView: TextView):(CharSequence?)->Unit {
    override fun invoke(p1: CharSequence?) {
        textView.text = p1
    }
}
