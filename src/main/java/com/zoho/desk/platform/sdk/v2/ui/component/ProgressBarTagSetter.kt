/*
 * Stores the given screen component as the progress bar's tag, replacing any previous tag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ProgressBarTagSetter(private val progressBar: ProgressBar) : (ScreenComponent) -> Unit {
    override fun invoke(componentState: ScreenComponent) {
        progressBar.tag = componentState
    }
}
