package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindProgressStyle
import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * The text itself is ignored; any change re-applies the progress style with the rebind flag set
 * to true.
 */
class ProgressBarTextHandler(private val progressBar: ProgressBar, private val item: ZPlatformUIProto.ZPItem, private val componentState: ScreenComponent, private val dataItem: ComponentDataItem) : (String?) -> Unit {
    override fun invoke(text: String?) {
        progressBar.bindProgressStyle(item, componentState, dataItem, true)
    }
}
