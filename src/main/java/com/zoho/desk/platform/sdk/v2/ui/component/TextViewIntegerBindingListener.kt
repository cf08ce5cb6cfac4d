/*
 * Re-styles a TextView when an integer reference value arrives, without reading the value. Because
 * EditText extends TextView, the when first checks for EditText, so edit fields get
 * bindEditTextStyle; every other TextView gets bindTextStyle. Both calls receive item, dataHolder
 * and componentData in that order, and a null value is handled the same way as any other.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditTextStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class TextViewIntegerBindingListener(
    private val textView: TextView,
    private val item: ZPItem,
    private val dataHolder: ComponentDataItem,
    private val componentData: ScreenComponent
) : (Int?) -> Unit {
    override fun invoke(referenceId: Int?) {
        when (textView) {
            is EditText -> textView.bindEditTextStyle(
                item,
                dataHolder,
                componentData
            )

            else -> textView.bindTextStyle(
                item,
                dataHolder,
                componentData
            )
        }
    }
}
