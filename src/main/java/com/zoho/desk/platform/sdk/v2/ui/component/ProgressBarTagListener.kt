/*
 * Stores the received ScreenComponent as the progress bar's view tag, replacing any earlier tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class ProgressBarTagListener(
    private val progressBar: ProgressBar
) : (ScreenComponent) -> Unit {
    override fun invoke(componentData: ScreenComponent) {
        progressBar.setTag(componentData)
    }
}
