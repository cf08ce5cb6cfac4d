/*
 * Re-applies the LinearLayout's group style whenever a text value arrives. The string content,
 * null or not, is not read. bindGroupStyle receives only the stored item, dataHolder and
 * componentData plus NoOpStyleCallback, so any text change simply triggers a fresh styling pass.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class LinearLayoutTextChangeListener(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val componentData: ScreenComponent,
    private val dataHolder: ComponentDataItem
) : (String?) -> Unit {
    override fun invoke(content: String?) {
        layout.bindGroupStyle(
            item,
            dataHolder,
            componentData,
            NoOpStyleCallback
        )
    }
}
