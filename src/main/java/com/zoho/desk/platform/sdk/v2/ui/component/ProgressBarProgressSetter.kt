/*
 * Function object that copies each received integer into the progress bar's progress.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar

class ProgressBarProgressSetter(
    private val progressBar: ProgressBar
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Assigns only when the value differs, so a repeated value skips the setter.
        if (progressBar.progress != value) {
            progressBar.progress = value
        }
    }
}
