/*
 * Callback that stores the given screen component as the floating action button's view tag,
 * replacing any earlier tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class FabTagSetter(val button: FloatingActionButton) : Function1<ScreenComponent, Unit> {
    override fun invoke(p1: ScreenComponent) {
        button.tag = p1
    }
}
