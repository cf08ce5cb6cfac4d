/*
 * Restyles an EditText each time a nullable string value arrives, by reapplying the item's
 * edit-text style.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditTextStyle

internal class EditTextBinder(
    val editText: EditText,
    val item: ZPlatformUIProto.ZPItem,
    val viewData: ComponentDataItem,
    val componentListener: ScreenComponent
) : Function1<String?, Unit> {
    /**
     * The string argument is unused; every call runs bindEditTextStyle with the item, data and
     * listener fixed at construction.
     */
    override fun invoke(p1: String?) {
        editText.bindEditTextStyle(item, viewData, componentListener)
    }
}
