/*
 * Style callback for a toolbar's navigation button. It applies the given item style to the first
 * ImageButton among the toolbar's direct children, then clears the navigation icon when the data
 * is hidden.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyImageStyle
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment

class ToolbarNavButtonStyler(
    val toolbar: Toolbar,
    val item: ZPItem,
    val fragment: BaseScreenFragment,
    val data: ZPlatformViewData
) : Function1<ZPItemStyle, Unit> {
    override fun invoke(itemStyle: ZPItemStyle) {
        // Only direct children are searched. With no ImageButton present the style is skipped, but
        // the hide check below still runs.
        val imageButton = toolbar.children.filterIsInstance<ImageButton>().firstOrNull()
        imageButton?.applyImageStyle(
            item,
            fragment.componentListener,
            itemStyle,
            data
        )

        if (data.isHide) {
            toolbar.navigationIcon = null
        }
    }
}
