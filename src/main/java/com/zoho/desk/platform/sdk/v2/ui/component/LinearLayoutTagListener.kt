/*
 * Stores the received ScreenComponent as the layout's view tag, replacing whatever tag it held
 * before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class LinearLayoutTagListener(
    private val layout: LinearLayout
) : (ScreenComponent) -> Unit {
    override fun invoke(componentData: ScreenComponent) {
        layout.setTag(componentData)
    }
}
