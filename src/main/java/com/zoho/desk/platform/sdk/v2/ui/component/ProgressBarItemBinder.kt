/*
 * Reapplies the progress style from the item, component and data given at construction each time a
 * value arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindProgressStyle

internal class ProgressBarItemBinder(
    private val progressBar: ProgressBar,
    private val item: ZPlatformUIProto.ZPItem,
    private val component: ScreenComponent,
    private val data: ComponentDataItem
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        // The bound string is ignored; every call passes the same fixed arguments, with false as
        // the last one.
        progressBar.bindProgressStyle(item,
            component,
            data,
            false
        )
    }
}
