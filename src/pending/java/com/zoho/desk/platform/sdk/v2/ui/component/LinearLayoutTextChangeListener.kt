package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyleUtils

/**
 * Any text change re-applies the group style to the layout. The new content, including null, is
 * not used, and no style callback runs.
 */
internal class LinearLayoutTextChangeListener(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val componentData: ScreenComponent,
    private val dataHolder: ComponentDataItem
) : (String?) -> Unit {
    override fun invoke(content: String?) {
        ViewStyleUtils.bindGroupStyle(
            layout,
            item,
            dataHolder,
            componentData,
            NoOpStyleCallback.instance
        )
    }
}
