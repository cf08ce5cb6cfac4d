/*
 * Styles a RoundedDrawable when invoked, in this order: background fill, uniform corner radius,
 * then a coloured stroke. Both colours resolve through the same resolver with dataColor as the
 * fallback.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPBorderStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

internal class BorderDrawableApplier(
    private val borderWidth: Float,
    private val view: View,
    private val borderStyle: ZPBorderStyle,
    private val style: ZPItemStyle,
    private val colorResolver: ThemeColorResolver,
    private val dataColor: Int?
) : (RoundedDrawable) -> Unit {

    override fun invoke(drawable: RoundedDrawable) {
        colorResolver.getColor(style.bgColorId, dataColor)?.let {
            drawable.setColor(it.toInt())
        }
        // The radius is converted with dpToPx, but borderWidth is used as given.
        drawable.setCornerRadius(style.cornerRadius.all.value.dpToPx(view.context))
        // The stroke is set only when the border colour resolves; otherwise the drawable's
        // previous stroke is left as it was.
        colorResolver.getColor(borderStyle.borderColorId, dataColor)?.let {
            // Float.toInt truncates toward zero, so a borderWidth of 1.7 becomes a stroke of 1.
            drawable.setStroke(borderWidth.toInt(), it.toInt())
        }
    }
}
