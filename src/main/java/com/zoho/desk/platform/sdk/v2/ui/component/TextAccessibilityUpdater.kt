package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

/**
 * Applies the accessibility data to the text view, using the haptic feedback
 * setting from the SDK configuration.
 */
class TextAccessibilityUpdater(
    private val textView: TextView,
    private val componentListener: ScreenComponent
) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        // The haptic feedback flag is looked up on every call rather than kept here. Each update
        // uses whatever configuration the screen's data provider gives at that moment.
        textView.applyAccessibility(accessibility,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
