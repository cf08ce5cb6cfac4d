/*
 * Callback that sets the enabled state of one keyed nested scroll view from a boolean.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView

class ScrollViewEnabledSetter(private val scrollView: KeyedNestedScrollView):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        scrollView.isEnabled = p1
    }
}
