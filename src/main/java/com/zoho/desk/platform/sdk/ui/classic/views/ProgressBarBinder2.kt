/*
 * Adapts a ProgressBar into a function of view data that rebinds it through bindProgressBar with
 * the stored item and host.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class ProgressBarBinder2(
    private val progressBar: ProgressBar,
    private val item: ZPItem,
    private val host: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(viewData: ZPlatformViewData?) {
        // The last argument is always false from this binder.
        progressBar.bindProgressBar(viewData, item, host, false)
    }
}
