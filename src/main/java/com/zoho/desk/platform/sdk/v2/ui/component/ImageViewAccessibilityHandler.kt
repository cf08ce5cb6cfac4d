/*
 * Applies incoming accessibility data to a platform image view, with haptic feedback on or off as
 * set in the SDK configuration for the screen's app.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

internal class ImageViewAccessibilityHandler(
    val imageView: PlatformImageView,
    val componentListener: ScreenComponent
) : Function1<ZPDataItem.ZPAccessibility, Unit> {
    override fun invoke(p1: ZPDataItem.ZPAccessibility) {
        // The configuration is looked up by the app id on every call, so the haptic setting read
        // is the one current at that moment.
        imageView.applyAccessibility(p1,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
