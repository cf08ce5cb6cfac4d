/*
 * Callback that stores the given screen component as the view's tag, replacing any previous tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class ViewTagSetter2(val view: View) : Function1<ScreenComponent, Unit> {
    override fun invoke(p1: ScreenComponent) {
        view.tag = p1
    }
}
