package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Re-applies the text view style whenever the value changes; the value itself is not used.
 */
class TextViewItemBinder2(
    private val textView: TextView,
    private val item: ZPlatformUIProto.ZPItem,
    private val viewData: ComponentDataItem,
    private val componentListener: ScreenComponent
) : (Int) -> Unit {
    /**
     * The int only acts as a trigger. Every call rebinds the text style from item and viewData,
     * even if the value is unchanged.
     */
    override fun invoke(value: Int) {
        textView.bindTextStyle(item, viewData, componentListener)
    }
}
