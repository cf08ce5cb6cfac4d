/*
 * Sets the progress bar's enabled state directly from each bound boolean value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar

internal class ProgressBarEnabledBinder(private val progressBar: ProgressBar) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        progressBar.isEnabled = value
    }
}
