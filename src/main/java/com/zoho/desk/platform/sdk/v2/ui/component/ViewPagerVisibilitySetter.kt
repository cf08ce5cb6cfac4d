/*
 * Function object that maps each received Boolean to the view pager's visibility: true shows it,
 * false makes it GONE, so it takes no layout space.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class ViewPagerVisibilitySetter(
    private val viewPager: ViewPagerComponent
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewPager.visibility = if (value) View.VISIBLE else View.GONE
    }
}
