package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

/**
 * Handles item updates for a [ViewPagerComponent] by resolving and applying
 * the pager's group styling.
 *
 * @param viewPager the [ViewPagerComponent] to refresh
 */
internal class ViewPagerItemRefresher(
    private val viewPager: ViewPagerComponent
) : (Int?) -> Unit {
    /**
     * The Int argument is ignored; the item, listener and view data are read from the pager at
     * call time, so styling follows its current state.
     */
    override fun invoke(it: Int?) {
        val item = viewPager.item
        val componentListener = viewPager.componentListener
        viewPager.bindGroupStyle(item, viewPager.zpViewData, componentListener, ViewPagerStyleApplier(viewPager))
    }
}
