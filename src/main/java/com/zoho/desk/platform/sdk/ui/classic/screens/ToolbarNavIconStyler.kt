/*
 * Style callback that applies an item style to the first ImageButton among the toolbar's direct
 * children. ToolbarItemBinder passes it after setting the navigation icon.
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

class ToolbarNavIconStyler(
    val toolbar: Toolbar,
    val item: ZPItem,
    val fragment: BaseScreenFragment,
    val data: ZPlatformViewData
) : Function1<ZPItemStyle, Unit> {
    override fun invoke(itemStyle: ZPItemStyle) {
        // If the toolbar has no ImageButton child, nothing is styled and no error is raised.
        val imageButton = toolbar.children.filterIsInstance<ImageButton>().firstOrNull()
        imageButton?.applyImageStyle(
            item,
            fragment.componentListener,
            itemStyle,
            data
        )
    }
}
