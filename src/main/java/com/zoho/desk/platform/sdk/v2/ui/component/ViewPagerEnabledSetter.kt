/*
 * Function object that writes each received Boolean to the view pager component's enabled flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class ViewPagerEnabledSetter(
    private val viewPager: ViewPagerComponent
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewPager.isEnabled = value
    }
}
