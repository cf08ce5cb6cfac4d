/*
 * Applies one piece of view data to a toolbar. Data whose key matches the nav item sets a tinted
 * navigation icon and styles it. Data whose key matches the title item sets and styles the title.
 * The two key checks run independently, and null data is ignored. Styling goes through
 * applyItemStyle with a styler that looks up the toolbar's own child view.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.ui.util.zeroToNull

class ToolbarItemBinder(
    val navItem: ZPItem?,
    val fragment: BaseScreenFragment,
    val toolbar: Toolbar,
    val titleItem: ZPItem?
) : Function1<ZPlatformViewData?, Unit> {

    override fun invoke(data: ZPlatformViewData?) {
        data ?: return
        if (data.key == navItem?.key) {
            // Tint the placeholder icon with the resolved color before using it as navigation icon
            val navIcon = data.imageValue?.placeHolderIcon
            if (navIcon != null) {
                // The cast requires the fragment's provider holder to hold an AppDataHolder. When
                // no tint color resolves, the icon is used untinted.
                ThemeValueResolver.resolve(navItem?.style?.tintColorId, (fragment.providerHolder.value as AppDataHolder).paletteManager, data.dataColor.zeroToNull())
                    ?.let { tintColor ->
                        DrawableCompat.setTint(
                            navIcon,
                            tintColor.toInt()
                        )
                    }
                // The icon is set before styling so that the toolbar has its navigation button
                // when ToolbarNavIconStyler searches for it.
                toolbar.navigationIcon = navIcon
            }
            navItem?.applyItemStyle(
                fragment.componentListener,
                data,
                ToolbarNavIconStyler(
                    toolbar,
                    navItem,
                    fragment,
                    data
                )
            )
            // This check runs after styling, so a hidden item ends with no icon whatever the
            // earlier steps set.
            if (data.isHide) {
                toolbar.navigationIcon = null
            }
        }

        if (data.key == titleItem?.key) {
            val title = data.dataValue
            // A null data value clears the title.
            toolbar.title = title?.data

            titleItem?.applyItemStyle(
                fragment.componentListener,
                data,
                ToolbarTitleStyler(
                    toolbar,
                    titleItem,
                    fragment,
                    data
                )
            )
        }
    }
}
