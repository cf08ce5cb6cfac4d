/*
 * Callback that shows a button, or sets it GONE so it takes no layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.Button

class ButtonVisibilitySetter(private val button: Button):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        button.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
