/*
 * Acts as a pager's page-change callback. Each call launches on the main scope, reports the new
 * position for this id and item key, then writes the position and the adapter state to the screen
 * bundle. With no bundle, nothing is stored.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.ViewPagerStateAdapter
import com.zoho.desk.platform.sdk.ui.util.launchInMainScope

class PageChangeHandler(
    private val componentListener: ScreenViewModel,
    private val id: String,
    private val item: ZPlatformUIProto.ZPItem,
    private val pagerAdapter: ViewPagerStateAdapter?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Reports the selected page and keeps the page and adapter state in the screen bundle.
        launchInMainScope {
            componentListener.inputActionBridge?.onPageSelected(id, item.key, position)
            componentListener.bundle?.putInt("VIEW_PAGER_PAGE", position)
            componentListener.bundle
                ?.putParcelable("VIEW_PAGER_STATE", pagerAdapter?.saveState())
        }
    }
}
