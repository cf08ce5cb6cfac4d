/*
 * Callback that resolves the item's style for one scroll view and hands the result to a
 * ScrollViewStyleUpdater built for that view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScrollViewStyleUpdater

class ScrollViewItemBinder(
    private val scrollView: KeyedNestedScrollView,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // The string argument is ignored. The conditional value is read from viewData at call
        // time, and a new updater is created on every call.
        resolveItemStyle(
            item,
            componentListener,
            viewData.conditionalValue,
            ScrollViewStyleUpdater(scrollView, item, componentListener, viewData)
        )
    }
}
