/*
 * Stores the screen component as the layout's view tag, replacing any tag set before, so code
 * holding the view can read it back.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class LinearLayoutTagSetter(private val layout: LinearLayout) : (ScreenComponent) -> Unit {

    override fun invoke(value: ScreenComponent) {
        layout.tag = value
    }
}
