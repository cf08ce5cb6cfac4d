/*
 * Binds data onto a TextView in three steps: the item's style is applied through a
 * TextViewStyleApplier, then the text and movement method are taken from the data value, and
 * accessibility is set using the app's configuration and whether the item has a tap action.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.text.method.MovementMethod
import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction

internal fun TextView.bind(
    data: ZPlatformViewData?,
    zpItem: ZPlatformUIProto.ZPItem,
    componentListener: ScreenViewModel
) {
    zpItem.applyItemStyle(componentListener, data, TextViewStyleApplier(this, data, zpItem, componentListener))
    // When data is null, the current text and movement method are left unchanged.
    data?.also {
        text = it.dataValue?.data
        // If rawData is not a MovementMethod, the safe cast yields null, which clears any existing
        // movement method.
        movementMethod = it.dataValue?.rawData as? MovementMethod
    }
    applyAccessibility(
        data?.accessibilityValue,
        ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility,
        zpItem.hasTapAction()
    )
}
