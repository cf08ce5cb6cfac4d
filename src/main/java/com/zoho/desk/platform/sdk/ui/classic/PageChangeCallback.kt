package com.zoho.desk.platform.sdk.ui.classic

import androidx.viewpager2.widget.ViewPager2

/**
 * Reports each selected page to onPageSelected, and saves the pager state once scrolling settles.
 */
internal class PageChangeCallback(
    private val onPageSelected: (Int) -> Unit,
    private val saveState: () -> Unit
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            saveState.invoke()
        }
    }
}
