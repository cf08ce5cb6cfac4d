package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyleUtils

/**
 * The text itself is ignored; any change re-applies the progress style with forceComTextUpdate set
 * to true.
 */
class ProgressBarTextHandler(private val progressBar: ProgressBar, private val item: ZPlatformUIProto.ZPItem, private val componentState: ScreenComponent, private val dataItem: ComponentDataItem?) : (String?) -> Unit {
    override fun invoke(text: String?) {
        ViewStyleUtils.bindProgressStyle(progressBar, item, componentState, dataItem, forceComTextUpdate = true)
    }
}
