/*
 * Reapplies the edit-text style from the item, data and component given at construction each time
 * a value arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditTextStyle

internal class EditTextItemBinder(
    private val editText: EditText,
    private val item: ZPlatformUIProto.ZPItem,
    private val data: ComponentDataItem,
    private val component: ScreenComponent
) : (Int?) -> Unit {

    /**
     * The incoming value is ignored and only triggers the restyle, so any value, null included,
     * has the same effect.
     */
    override fun invoke(value: Int?) {
        editText.bindEditTextStyle(item, data, component)
    }
}
