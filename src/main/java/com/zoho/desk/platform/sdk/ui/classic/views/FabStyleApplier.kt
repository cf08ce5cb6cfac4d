/*
 * Applies one ZPItemStyle to a FloatingActionButton. It applies the image style first, then the
 * background and tint colors. Each color is resolved through the app's palette manager. A color is
 * applied only when it resolves to a non-null value.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.res.ColorStateList
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyImageStyle
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver

internal class FabStyleApplier(
    private val button: FloatingActionButton,
    private val data: ZPlatformViewData?,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
) : (ZPItemStyle) -> Unit {
    override fun invoke(style: ZPItemStyle) {
        val palette = listener.appDataHolder.paletteManager
        // Image styling runs before the color overrides below, so those colors are applied after
        // whatever it sets.
        button.applyImageStyle(item, listener, style, data)

        // The background is resolved with null as the third argument. The result goes to both the
        // background color and backgroundTintList, so the FAB's tint and its raw background show
        // the same color.
        ThemeValueResolver.resolve(style.bgColorId, palette, null)?.let {
            button.setBackgroundColor(it)
            button.backgroundTintList = ColorStateList.valueOf(it)
        }
        // Unlike the background, the tint is resolved with the data's color as the third argument.
        // When it resolves to null, the image tint is left as it was.
        ThemeValueResolver.resolve(style.tintColorId, palette, data?.dataColor)?.let {
            button.imageTintList = ColorStateList.valueOf(it)
        }
    }
}
