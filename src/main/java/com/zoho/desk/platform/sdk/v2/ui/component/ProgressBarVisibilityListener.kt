/*
 * Maps a Boolean to visibility: true shows the progress bar, while false sets GONE so it takes no
 * layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.ProgressBar

internal class ProgressBarVisibilityListener(
    private val progressBar: ProgressBar
) : (Boolean) -> Unit {
    override fun invoke(visibility: Boolean) {
        progressBar.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }
}
