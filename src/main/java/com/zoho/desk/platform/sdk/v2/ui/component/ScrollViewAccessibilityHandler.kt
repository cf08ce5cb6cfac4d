package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

/**
 * Handles accessibility changes for a [KeyedNestedScrollView] by applying
 * the accessibility properties to the scroll view.
 *
 * @param scrollView the [KeyedNestedScrollView] to apply accessibility to
 * @param componentListener the [ScreenComponent] for accessing configuration
 */
internal class ScrollViewAccessibilityHandler(
    private val scrollView: KeyedNestedScrollView,
    private val componentListener: ScreenComponent
) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        // The haptic feedback flag is looked up from the configuration for this appId on every
        // call rather than captured at construction, so each update uses the current setting.
        scrollView.applyAccessibility(accessibility, ZPlatformSDK.getConfiguration(componentListener.appDataProvider.appId).accessibility.enableHapticFeedback)
    }
}
