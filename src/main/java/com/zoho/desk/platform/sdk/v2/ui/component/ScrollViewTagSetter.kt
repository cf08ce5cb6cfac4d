package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Handles listener changes for a [KeyedNestedScrollView] by setting the
 * [ScreenComponent] as the view's tag.
 *
 * @param scrollView the [KeyedNestedScrollView] to tag
 */
internal class ScrollViewTagSetter(
    private val scrollView: KeyedNestedScrollView
) : (ScreenComponent) -> Unit {
    override fun invoke(it: ScreenComponent) {
        // Replaces any earlier tag, so later readers of the tag get the most recent
        // ScreenComponent.
        scrollView.tag = it
    }
}
