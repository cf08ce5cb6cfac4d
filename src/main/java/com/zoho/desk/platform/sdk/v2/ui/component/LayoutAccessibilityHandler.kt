/*
 * Applies incoming accessibility data to a ConstraintLayout, with haptic feedback on or off as set
 * in the SDK configuration for the screen's app.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

internal class LayoutAccessibilityHandler(
    val layout: ConstraintLayout,
    val componentListener: ScreenComponent
) : Function1<ZPDataItem.ZPAccessibility, Unit> {
    override fun invoke(p1: ZPDataItem.ZPAccessibility) {
        // The configuration is fetched by app id on each call rather than once, so it matches the
        // current SDK configuration.
        layout.applyAccessibility(p1,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
