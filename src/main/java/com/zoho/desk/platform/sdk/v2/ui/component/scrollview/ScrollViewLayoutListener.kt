package com.zoho.desk.platform.sdk.v2.ui.component.scrollview

import android.view.ViewTreeObserver

/**
 * Once the scroll view has been laid out, scrolls it back to the saved position and stops
 * listening.
 */
internal class ScrollViewLayoutListener(
    private val scrollView: KeyedNestedScrollView,
    private val scrollY: Int,
    private val observer: ViewTreeObserver
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        ScrollPositionRestorer(scrollView, scrollY, observer, this).restore()
    }
}
