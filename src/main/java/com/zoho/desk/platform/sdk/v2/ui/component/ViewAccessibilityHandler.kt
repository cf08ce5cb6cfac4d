/*
 * Applies incoming accessibility data to any View, with haptic feedback on or off as set in the
 * SDK configuration for the screen's app.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

internal class ViewAccessibilityHandler(val view: View, val componentListener: ScreenComponent) :
    Function1<ZPDataItem.ZPAccessibility, Unit> {
    /**
     * The configuration is looked up by app id on every call, so the haptic flag reflects the
     * current setting.
     */
    override fun invoke(p1: ZPDataItem.ZPAccessibility) {
        view.applyAccessibility(p1,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
