/*
 * Shows the progress bar for true; for false it uses GONE, so the hidden bar takes no space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ProgressBar

internal class ProgressBarVisibilityBinder(private val progressBar: ProgressBar) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }
}
