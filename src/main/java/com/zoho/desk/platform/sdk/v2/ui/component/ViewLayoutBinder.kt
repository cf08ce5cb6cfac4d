/*
 * Recomputes the style of a view held inside a LinearLayout each time a nullable int arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ItemStyleUpdater
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle

internal class ViewLayoutBinder(
    val view: View, val parent: LinearLayout, val item: ZPlatformUIProto.ZPItem,
    val componentListener: ScreenComponent,
    val viewData: ComponentDataItem
) : Function1<Int?, Unit> {
    /**
     * The int is ignored; resolveItemStyle gets the data item's current conditional value, and a
     * new ItemStyleUpdater is built on every call.
     */
    override fun invoke(p1: Int?) {
        resolveItemStyle(
            item, componentListener, viewData.conditionalValue, ItemStyleUpdater(
                view, parent, item, viewData, componentListener
            )
        )
    }
}
