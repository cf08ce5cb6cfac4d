package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

/**
 * Handles accessibility changes for a [ViewPagerComponent] by applying
 * the accessibility properties to the pager.
 *
 * @param pager the [ViewPagerComponent] to apply accessibility to
 * @param componentListener the [ScreenComponent] for accessing configuration
 */
internal class ViewPagerAccessibilityHandler(
    private val pager: ViewPagerComponent,
    private val componentListener: ScreenComponent
) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        // The haptic feedback flag is looked up from the configuration for this appId on every
        // call rather than captured at construction, so each update uses the current setting.
        pager.applyAccessibility(accessibility, ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback)
    }
}
