/*
 * Callback that stores a screen component as the view pager component's tag, replacing whatever
 * tag it held before.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent

class ViewTagSetter(private val viewPagerData: ViewPagerComponent):(ScreenComponent)->Unit {
    override fun invoke(p1: ScreenComponent) {
        viewPagerData.tag = p1
    }
}
