/*
 * Re-applies the progress bar style whenever an integer reference value arrives, without reading
 * the value. bindProgressStyle takes item, componentData and dataHolder in that order, with its
 * last argument fixed at false.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindProgressStyle
import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class ProgressBarIntegerBindingListener(
    private val progressBar: ProgressBar,
    private val item: ZPItem,
    private val componentData: ScreenComponent,
    private val dataHolder: ComponentDataItem
) : (Int?) -> Unit {
    override fun invoke(referenceId: Int?) {
        progressBar.bindProgressStyle(
            item,
            componentData,
            dataHolder, false
        )
    }
}
