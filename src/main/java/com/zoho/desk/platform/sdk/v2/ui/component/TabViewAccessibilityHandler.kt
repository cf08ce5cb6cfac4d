/*
 * Applies incoming accessibility data to a tab component, with haptic feedback on or off as set in
 * the SDK configuration for the screen's app.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

internal class TabViewAccessibilityHandler(
    val tabView: TabComponent,
    val componentListener: ScreenComponent
) : Function1<ZPDataItem.ZPAccessibility, Unit> {
    /**
     * Every call reads the configuration afresh by app id, so later configuration changes take
     * effect here.
     */
    override fun invoke(p1: ZPDataItem.ZPAccessibility) {
        tabView.applyAccessibility(p1,
            ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
