/*
 * Applies a ZPAccessibility value to a LinearLayout on each data update. The haptic-feedback
 * setting is fetched fresh on every invocation from the SDK configuration keyed by componentData's
 * app id, rather than being captured when the listener is constructed.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

internal class LinearLayoutHapticAccessibilityListener(
    private val layout: LinearLayout,
    private val componentData: ScreenComponent
) : (ZPDataItem.ZPAccessibility) -> Unit {
    override fun invoke(accessibility: ZPDataItem.ZPAccessibility) {
        layout.applyAccessibility(accessibility,
            ZPlatformSDK.getConfiguration(componentData.appDataProvider.appId).accessibility.enableHapticFeedback
        )
    }
}
