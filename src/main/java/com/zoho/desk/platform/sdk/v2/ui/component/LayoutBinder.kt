/*
 * Reapplies the item's group style to a ConstraintLayout each time a nullable int arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle

internal class LayoutBinder(
    val layout: ConstraintLayout,
    val item: ZPlatformUIProto.ZPItem,
    val componentListener: ScreenComponent,
    val viewData: ComponentDataItem
) : Function1<Int?, Unit> {
    /**
     * The int argument is ignored, and NoOpStyleCallback is passed as the style callback for
     * bindGroupStyle.
     */
    override fun invoke(p1: Int?) {
        layout.bindGroupStyle(item, viewData, componentListener, NoOpStyleCallback)
    }
}
