/*
 * Callback that applies an accessibility item to one image view. It also passes whether haptic
 * feedback is enabled in the SDK configuration for the screen component's app id.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

class AccessibilityFeedbackListener(private val imageView: ImageView, private val componentListener: ScreenComponent) :
    (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        // The configuration is looked up again on every call rather than captured when the
        // listener is built.
        imageView.applyAccessibility(accessibility,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
