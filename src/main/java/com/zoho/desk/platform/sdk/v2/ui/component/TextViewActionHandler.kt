/*
 * Re-applies the item's text style to a TextView whenever invoked; the incoming text is ignored,
 * so the call only triggers restyling from the current data item and screen.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class TextViewActionHandler(private val textView: TextView, private val item: ZPlatformUIProto.ZPItem, private val dataItem: ComponentDataItem, private val componentState: ScreenComponent) : (String?) -> Unit {
    override fun invoke(text: String?) {
        textView.bindTextStyle(item, dataItem, componentState)
    }
}
