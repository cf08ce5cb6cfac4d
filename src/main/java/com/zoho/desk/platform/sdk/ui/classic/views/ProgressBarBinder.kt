/*
 * Binds data to a progress bar in three steps: style, then the progress value, then accessibility.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction

internal fun ProgressBar.bindProgressBar(
    data: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ScreenViewModel,
    animate: Boolean
) {
    val applyData = data
    item.applyItemStyle(componentListener, data, ProgressBarStyleAction(this, applyData, item, componentListener, animate))
    if (data != null) {
        // The progress is written only when animate is true and the raw data is an Int: rawData 40
        // on a bar at 25 calls setProgress(40), while rawData "40" or a value equal to the current
        // progress does nothing.
        if (animate) {
            val raw = data.dataValue?.rawData as? Int
            if (raw != null && progress != raw) {
                setProgress(raw)
            }
        }
    }
    // Runs even when data is null; the bar is announced as actionable only if the item has a tap
    // action.
    val accessibilityOn = item.hasTapAction()
    applyAccessibility(data?.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, accessibilityOn)
}
