package com.zoho.desk.platform.sdk.ui.animation

import android.view.View

/**
 * Holds the view that a collapse transition moved out of its slot, and gives it back.
 */
internal class ViewRestoreAction(private val view: View) : () -> View {
    override fun invoke(): View = view
}
