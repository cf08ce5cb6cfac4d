/*
 * Applies each bound accessibility value to the floating action button, together with the
 * haptic-feedback flag from the SDK configuration for the component's app id.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPAccessibility
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

internal class FabAccessibilityBinder(
    private val button: FloatingActionButton,
    private val component: ScreenComponent
) : (ZPAccessibility) -> Unit {

    override fun invoke(value: ZPAccessibility) {
        // The configuration is fetched again on every call rather than held in a field.
        button.applyAccessibility(
            value,
            ZPlatformSDK.getConfiguration(component.appDataProvider.appId)
                .accessibility.enableHapticFeedback
        )
    }
}
