/*
 * Wraps applyProgressStyle as a callback taking one style, in the form applyItemStyle in
 * bindProgressBar expects. The view data and animate flag are fixed when the action is built, so
 * every style it receives is applied with those values.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyProgressStyle

internal class ProgressBarStyleAction(
    private val progressBar: ProgressBar,
    private val viewData: ZPlatformViewData?,
    private val item: ZPItem,
    private val componentListener: ScreenViewModel,
    private val animate: Boolean
) : (ZPItemStyle) -> Unit {

    override fun invoke(style: ZPItemStyle) {
        progressBar.applyProgressStyle(item, componentListener, style, viewData, animate)
    }
}
