/*
 * Styles a RoundedDrawable as a single function call. It resolves the fill color from the item's
 * bgColorId and the stroke color from the border's borderColorId, using the theme resolver and the
 * same default color for both. It sets one uniform corner radius from the item's dp value,
 * converted to pixels for the view's context. Any color that resolves to null leaves the fill or
 * stroke unchanged. The stroke width is truncated to an Int.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

/**
 * Applies background style (color + border + corner radius) to a [RoundedDrawable].
 */
class BackgroundStyleApplier(
    private val strokeWidth: Float,
    private val view: View,
    private val borderStyle: ZPlatformUIProto.ZPBorderStyle,
    private val itemStyle: ZPlatformUIProto.ZPItemStyle,
    private val themeProvider: ThemeColorResolver?,
    private val defaultColor: Int?
) : (RoundedDrawable) -> Unit {

    override fun invoke(drawable: RoundedDrawable) {
        ThemeValueResolver.resolve(itemStyle.bgColorId, themeProvider, defaultColor)
            ?.let { drawable.setColor(it.toInt()) }

        val all = itemStyle.cornerRadius.all.value
        drawable.setCornerRadius(all.toFloat().dpToPx(view.context))

        ThemeValueResolver.resolve(borderStyle.borderColorId, themeProvider, defaultColor)
            ?.let { drawable.setStroke(strokeWidth.toInt(), it.toInt()) }
    }
}
