/*
 * Restyles the text view from the item, data and component given at construction each time a value
 * arrives; the value itself is ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditTextStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle

internal class TextViewItemBinder(
    private val textView: TextView,
    private val item: ZPlatformUIProto.ZPItem,
    private val data: ComponentDataItem,
    private val component: ScreenComponent
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        // The check runs on the view, not the value: an edit text gets the edit-text style and any
        // other text view the plain text style.
        if (textView is EditText) {
            textView.bindEditTextStyle(item, data, component)
        } else {
            textView.bindTextStyle(item, data, component)
        }
    }
}
