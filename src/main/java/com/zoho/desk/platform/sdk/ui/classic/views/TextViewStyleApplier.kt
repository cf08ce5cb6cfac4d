/*
 * Applies an already resolved ZPItemStyle to a TextView through applyTextItemStyle, with the item,
 * host and view data captured at construction.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle

internal class TextViewStyleApplier(
    private val textView: TextView,
    private val viewData: ZPlatformViewData?,
    private val item: ZPItem,
    private val host: ScreenViewModel
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    /**
     * viewData is fixed when the applier is built, so a style applied later still uses that data.
     */
    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) {
        textView.applyTextItemStyle(item, host, style, viewData)
    }
}
