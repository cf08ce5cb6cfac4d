/*
 * Re-runs bindGroupStyle on the LinearLayout each time an integer reference value is delivered.
 * The argument is ignored. Styling is driven entirely by the stored item, dataHolder and
 * componentData, with NoOpStyleCallback as the callback, so every delivery, including null, yields
 * an identical call.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class LinearLayoutItemBindingListener(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val componentData: ScreenComponent,
    private val dataHolder: ComponentDataItem
) : (Int?) -> Unit {
    override fun invoke(referenceId: Int?) {
        layout.bindGroupStyle(
            item,
            dataHolder,
            componentData,
            NoOpStyleCallback
        )
    }
}
