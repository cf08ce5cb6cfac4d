/*
 * Forwards a Boolean from the data holder to the progress bar's enabled state.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar

internal class ProgressBarEnabledListener(
    private val progressBar: ProgressBar
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        progressBar.setEnabled(isEnabled)
    }
}
