/*
 * Callback that reapplies group styling to a view pager component, using its own item, data and
 * screen component with a fresh ViewPagerStyleApplier. The conditional value passed in is ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class ViewPagerItemBinder(private val viewPagerData: ViewPagerComponent) : (String?) -> Unit {
    override fun invoke(conditionalValue: String?) {
        viewPagerData.bindGroupStyle(
            viewPagerData.item,
            viewPagerData.zpViewData,
            viewPagerData.componentListener,
            ViewPagerStyleApplier(viewPagerData)
        )
    }
}
