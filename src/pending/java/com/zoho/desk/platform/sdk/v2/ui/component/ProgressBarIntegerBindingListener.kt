package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyleUtils

/**
 * The reference id is ignored. Each change re-applies the progress style with
 * shouldResetToSavedData set to false.
 */
internal class ProgressBarIntegerBindingListener(
    private val progressBar: ProgressBar,
    private val item: ZPItem,
    private val componentData: ScreenComponent,
    private val dataHolder: ComponentDataItem
) : (Int?) -> Unit {
    override fun invoke(referenceId: Int?) {
        ViewStyleUtils.bindProgressStyle(
            progressBar,
            item,
            componentData,
            dataHolder,
            shouldResetToSavedData = false
        )
    }
}
