/*
 * Applies accessibility data to a progress bar, reading the haptic-feedback flag from the SDK
 * configuration of the screen's app id on every call, so each update uses the current
 * configuration.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

class ProgressBarAccessibilityHandler(private val progressBar: ProgressBar, private val componentState: ScreenComponent) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        progressBar.applyAccessibility(accessibility,
            ZPlatformSDK.getConfiguration(componentState.appDataProvider.appId).accessibility.enableHapticFeedback)
    }
}
