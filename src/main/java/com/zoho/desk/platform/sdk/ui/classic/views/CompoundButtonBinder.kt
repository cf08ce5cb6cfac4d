package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.CompoundButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.setOnCheckedChangeCallback

/**
 * Styles the button, shows the bound text and checked state (a Boolean rawData, as binders set
 * it), and reports later checked changes under recordId and key.
 */
internal fun CompoundButton.bindCompoundButton(
    data: ZPlatformViewData?,
    recordId: String,
    key: String,
    componentListener: ScreenViewModel,
    item: ZPItem
) {
    item.applyItemStyle(componentListener, data, CompoundButtonStyleLambda(this, componentListener, data))
    // A rebound button drops its previous row's callback before its state is set.
    setOnCheckedChangeListener(null)
    data?.dataValue?.let { value ->
        value.data?.let { text = it }
        (value.rawData as? Boolean)?.let { isChecked = it }
    }
    setOnCheckedChangeCallback(CheckedChangeLambda(componentListener, recordId, key))
}
