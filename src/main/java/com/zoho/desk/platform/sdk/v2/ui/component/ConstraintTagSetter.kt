/*
 * Stores a screen component as a constraint layout's view tag, where later code can read it back
 * from the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ConstraintTagSetter(private val layout: ConstraintLayout) : (ScreenComponent) -> Unit {
    override fun invoke(value: ScreenComponent) {
        layout.tag = value
    }
}
