/*
 * When invoked, stores the pager adapter's saved state in the screen bundle under
 * VIEW_PAGER_STATE; a null adapter stores null, and without a bundle nothing is written.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.ViewPagerStateAdapter

class ViewPagerStateSaver(
    private val componentListener: ScreenViewModel,
    private val pagerAdapter: ViewPagerStateAdapter?
) : () -> Unit {
    override fun invoke() {
        componentListener.bundle
            ?.putParcelable(
                "VIEW_PAGER_STATE",
                pagerAdapter?.saveState()
            )
    }
}
