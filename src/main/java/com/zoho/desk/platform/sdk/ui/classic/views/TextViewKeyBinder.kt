/*
 * Adapts a TextView into a function of view data that sets up its date field and then binds it
 * with the stored item and host.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class TextViewKeyBinder(
    private val textView: TextView,
    private val item: ZPItem,
    private val componentKey: String,
    private val host: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(vd: ZPlatformViewData?) {
        // setupDateField runs before bind on every call and receives both componentKey and
        // item.key.
        textView.setupDateField(item, componentKey, item.key, host, vd)
        textView.bind(vd, item, host)
    }
}
