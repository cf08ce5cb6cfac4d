package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

/**
 * Handles accessibility changes for a [Button] by applying
 * the accessibility properties to the button.
 *
 * @param button the [Button] to apply accessibility to
 * @param componentListener the [ScreenComponent] for accessing configuration
 */
internal class ButtonAccessibilityHandler(
    private val button: Button,
    private val componentListener: ScreenComponent
) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        // The haptic feedback flag is read from the configuration for this appId on each call, not
        // captured when the handler is built.
        button.applyAccessibility(accessibility, ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback)
    }
}
