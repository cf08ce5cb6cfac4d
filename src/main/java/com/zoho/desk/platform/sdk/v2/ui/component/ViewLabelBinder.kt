/*
 * Resolves an item's conditional style from the view data's conditional value and applies the
 * result through an ItemStyleUpdater that targets both a view and a linear layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle
import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ItemStyleUpdater
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ViewLabelBinder(
    private val view: View,
    private val parentLayout: LinearLayout,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem,
) : (String?) -> Unit {
    /**
     * The label string is ignored; each call reads the conditional value afresh, so repeated
     * labels still rerun the style resolution.
     */
    override fun invoke(value: String?) {
        resolveItemStyle(
            item = item,
            screenComponent = componentListener,
            conditionalValue = viewData.conditionalValue,
            onResolve = ItemStyleUpdater(view, parentLayout, item, viewData, componentListener)
        )
    }
}
