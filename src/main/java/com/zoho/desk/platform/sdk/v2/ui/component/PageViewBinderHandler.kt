package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

/**
 * Handles [ZPItemBinder] attachment for a [ViewPagerComponent]: the binder is
 * attached to the pager when it is a [ZPPageView].
 *
 * @param viewPager the [ViewPagerComponent] to attach the binder to
 */
internal class PageViewBinderHandler(
    private val viewPager: ViewPagerComponent
) : (ZPItemBinder?) -> Unit {
    override fun invoke(binder: ZPItemBinder?) {
        // A null binder or one that is not a ZPPageView is ignored, leaving any binder attached
        // earlier in place.
        if (binder is ZPPageView) {
            viewPager.attachBinder(binder)
        }
    }
}
