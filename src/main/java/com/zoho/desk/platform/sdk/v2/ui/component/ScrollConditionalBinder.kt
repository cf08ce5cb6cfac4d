/*
 * Resolves the conditional style of a scroll view's item and hands the result to a
 * ScrollViewStyleUpdater bound to the same view, item, screen component and view data.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScrollViewStyleUpdater

class ScrollConditionalBinder(
    private val scrollView: KeyedNestedScrollView,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem,
) : (Int?) -> Unit {
    /**
     * The condition is read from the view data at each call; the incoming integer is not used and
     * only triggers the resolution.
     */
    override fun invoke(value: Int?) {
        resolveItemStyle(
            item, componentListener, viewData.conditionalValue,
            ScrollViewStyleUpdater(scrollView, item, componentListener, viewData)
        )
    }
}
