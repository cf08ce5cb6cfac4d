/*
 * Style callback that, like ToolbarTitleStyler, styles the toolbar's first direct TextView child
 * and then tags that view with the data key.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment

class ToolbarTitleTextStyler(
    val toolbar: Toolbar,
    val item: ZPItem,
    val fragment: BaseScreenFragment,
    val data: ZPlatformViewData
) : Function1<ZPItemStyle, Unit> {
    override fun invoke(itemStyle: ZPItemStyle) {
        val textView = toolbar.children.filterIsInstance<TextView>().firstOrNull()
        textView?.apply {
            applyTextItemStyle(
                item,
                fragment.componentListener,
                itemStyle,
                data
            )
            // The tag is set after styling, so the view ends tagged with data.key whatever tag
            // styling may have set. With no TextView child, nothing is styled or tagged.
            tag = data.key
        }
    }
}
