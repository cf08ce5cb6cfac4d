/*
 * Paints a RoundedDrawable with the item's resolved background color and sets a separate radius on
 * each of its four corners. Each dp value is converted to pixels and written twice as an x/y pair,
 * so every corner is circular. The pairs follow the order top-left, top-right, bottom-right,
 * bottom-left, so bottom-right comes before bottom-left. For example, corners of 1, 2, 3 and 4 px
 * give [1,1,2,2,4,4,3,3]. The fill color is left unchanged if the color resolves to null.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

/**
 * Applies per-corner radii + background color to a [RoundedDrawable].
 */
class CornerRadiiApplier(
    private val view: View,
    private val itemStyle: ZPlatformUIProto.ZPItemStyle,
    private val themeProvider: ThemeColorResolver?,
    private val defaultColor: Int?
) : (RoundedDrawable) -> Unit {

    override fun invoke(drawable: RoundedDrawable) {
        ThemeValueResolver.resolve(itemStyle.bgColorId, themeProvider, defaultColor)
            ?.let { drawable.setColor(it.toInt()) }

        val tlPx = itemStyle.cornerRadius.topLeft.value.toFloat().dpToPx(view.context)
        val trPx = itemStyle.cornerRadius.topRight.value.toFloat().dpToPx(view.context)
        val blPx = itemStyle.cornerRadius.bottomLeft.value.toFloat().dpToPx(view.context)
        val brPx = itemStyle.cornerRadius.bottomRight.value.toFloat().dpToPx(view.context)
        drawable.setCornerRadii(
            floatArrayOf(
                tlPx, tlPx, trPx, trPx, brPx, brPx, blPx, blPx
            )
        )
    }
}
