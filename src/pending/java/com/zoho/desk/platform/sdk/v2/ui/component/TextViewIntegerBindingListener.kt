package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyleUtils

/**
 * The reference id is ignored. Each change re-applies the style that matches the view's actual
 * type.
 */
internal class TextViewIntegerBindingListener(
    private val textView: TextView,
    private val item: ZPItem,
    private val dataHolder: ComponentDataItem,
    private val componentData: ScreenComponent
) : (Int?) -> Unit {
    override fun invoke(referenceId: Int?) {
        // EditText is a subclass of TextView, so it must be checked first to get edit-text styling
        // instead of plain text styling.
        when (textView) {
            is EditText -> ViewStyleUtils.bindEditTextStyle(
                textView,
                item,
                dataHolder,
                componentData
            )

            else -> ViewStyleUtils.bindTextStyle(
                textView,
                item,
                dataHolder,
                componentData
            )
        }
    }
}
