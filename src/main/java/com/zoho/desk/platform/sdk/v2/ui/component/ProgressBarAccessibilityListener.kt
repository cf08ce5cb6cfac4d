/*
 * Applies a ZPAccessibility value to a ProgressBar on each data update. The haptic-feedback flag
 * is looked up on every call from the SDK configuration for componentData's app id, so it is not
 * fixed when the listener is created.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

internal class ProgressBarAccessibilityListener(
    private val progressBar: ProgressBar,
    private val componentData: ScreenComponent
) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        progressBar.applyAccessibility(accessibility,
            ZPlatformSDK.getConfiguration(componentData.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
