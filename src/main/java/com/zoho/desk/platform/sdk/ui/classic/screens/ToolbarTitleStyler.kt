/*
 * Style callback that applies a text item style to the first TextView among the toolbar's direct
 * children. ToolbarItemBinder uses it for the title item after setting the title text.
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

class ToolbarTitleStyler(
    val toolbar: Toolbar,
    val item: ZPItem,
    val fragment: BaseScreenFragment,
    val data: ZPlatformViewData
) : Function1<ZPItemStyle, Unit> {
    override fun invoke(itemStyle: ZPItemStyle) {
        // Only direct children count. With no TextView present, the style is skipped without
        // error.
        val textView = toolbar.children.filterIsInstance<TextView>().firstOrNull()
        textView?.applyTextItemStyle(
            item,
            fragment.componentListener,
            itemStyle,
            data
        )
    }
}
