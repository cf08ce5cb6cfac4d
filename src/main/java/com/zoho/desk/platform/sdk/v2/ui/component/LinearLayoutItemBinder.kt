/*
 * Sets the layout's enabled state from each bound value; its child views are not changed by this
 * call.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle

internal class LinearLayoutItemBinder(
    private val layout: LinearLayout,
    private val item: ZPlatformUIProto.ZPItem,
    private val component: ScreenComponent,
    private val data: ComponentDataItem
) : (String?) -> Unit {

    /**
     * The string value is ignored, and NoOpStyleCallback is passed as the style callback.
     */
    override fun invoke(value: String?) {
        layout.bindGroupStyle(item, data, component, NoOpStyleCallback)
    }
}
