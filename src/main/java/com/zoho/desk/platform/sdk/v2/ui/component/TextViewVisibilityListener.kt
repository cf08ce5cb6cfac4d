/*
 * Maps a Boolean to visibility: true shows the TextView, while false hides it as GONE.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.TextView

internal class TextViewVisibilityListener(
    private val textView: TextView
) : (Boolean) -> Unit {
    override fun invoke(visibility: Boolean) {
        textView.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }
}
