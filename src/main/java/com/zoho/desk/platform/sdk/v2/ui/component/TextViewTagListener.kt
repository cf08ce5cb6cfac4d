/*
 * Stores the received ScreenComponent as the TextView's tag, replacing any previous tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class TextViewTagListener(
    private val textView: TextView
) : (ScreenComponent) -> Unit {
    override fun invoke(componentData: ScreenComponent) {
        textView.setTag(componentData)
    }
}
