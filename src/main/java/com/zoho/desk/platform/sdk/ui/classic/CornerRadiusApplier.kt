/*
 * Fills a RoundedDrawable with the item's resolved background color and sets one uniform corner
 * radius. The radius comes from the separately passed cornerRadius, reading only its `all` value
 * and ignoring itemStyle's own corner radius. The dp value is converted to pixels with the view's
 * context. A null color leaves the fill unchanged.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

/**
 * Applies a single corner radius + background color to a [RoundedDrawable].
 */
class CornerRadiusApplier(
    private val view: View,
    private val cornerRadius: ZPlatformUIProto.ZPItemStyle.ZPItemCornerRadius,
    private val itemStyle: ZPlatformUIProto.ZPItemStyle,
    private val themeProvider: ThemeColorResolver?,
    private val defaultColor: Int?
) : (RoundedDrawable) -> Unit {

    override fun invoke(drawable: RoundedDrawable) {
        ThemeValueResolver.resolve(itemStyle.bgColorId, themeProvider, defaultColor)
            ?.let { drawable.setColor(it.toInt()) }
        drawable.setCornerRadius(cornerRadius.all.value.toFloat().dpToPx(view.context))
    }
}
