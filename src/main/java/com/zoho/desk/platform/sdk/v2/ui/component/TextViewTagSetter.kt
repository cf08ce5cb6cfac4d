/*
 * Replaces a TextView's tag with the given screen component each time it is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class TextViewTagSetter(private val textView: TextView) : (ScreenComponent) -> Unit {
    override fun invoke(componentState: ScreenComponent) {
        textView.tag = componentState
    }
}
