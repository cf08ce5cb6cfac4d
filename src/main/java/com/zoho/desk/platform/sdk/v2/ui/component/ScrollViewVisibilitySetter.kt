/*
 * Callback that shows a keyed nested scroll view when given true, and sets it GONE when given
 * false, which removes it from layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView

class ScrollViewVisibilitySetter(private val scrollView: KeyedNestedScrollView):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        scrollView.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
