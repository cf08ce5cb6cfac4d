/*
 * Adapts bindProgressBar to a callback that takes nullable view data, always passing animate as
 * true so each rebinding can write an Int raw value into the bar's progress.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class ProgressBarBindingAction(
    private val progressBar: ProgressBar,
    private val item: ZPItem,
    private val componentListener: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        progressBar.bindProgressBar(data, item, componentListener, true)
    }
}
