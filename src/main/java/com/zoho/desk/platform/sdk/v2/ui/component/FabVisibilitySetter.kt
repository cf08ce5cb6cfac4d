/*
 * Callback that shows the floating action button on true and sets it GONE on false, freeing its
 * layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

internal class FabVisibilitySetter(val button: FloatingActionButton) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        button.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
