package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindProgressStyle
import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Re-applies the progress bar style whenever the value changes; the value itself is not used.
 */
class ProgressBarBinder(
    private val progressBar: ProgressBar,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem
) : (Int?) -> Unit {
    /**
     * The value is ignored. Any emission, even a repeat of the same number, rebuilds the full
     * progress style from item and viewData.
     */
    override fun invoke(value: Int?) {
        progressBar.bindProgressStyle(item, componentListener, viewData, true)
    }
}
