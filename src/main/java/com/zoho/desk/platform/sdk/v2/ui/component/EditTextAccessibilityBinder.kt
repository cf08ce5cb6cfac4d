/*
 * Applies each bound accessibility value to the edit text, together with the haptic-feedback flag
 * from the SDK configuration for the component's app id.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPAccessibility
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility

internal class EditTextAccessibilityBinder(
    private val editText: EditText,
    private val component: ScreenComponent
) : (ZPAccessibility) -> Unit {

    override fun invoke(value: ZPAccessibility) {
        // The configuration is fetched again on every call rather than held in a field.
        editText.applyAccessibility(
            value,
            ZPlatformSDK.getConfiguration(component.appDataProvider.appId)
                .accessibility.enableHapticFeedback
        )
    }
}
