/*
 * Configures a RoundedDrawable when invoked: it fills the drawable with the theme-resolved
 * background colour and rounds all corners by one uniform radius.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

internal class BackgroundDrawableApplier(
    private val view: View,
    private val cornerRadius: ZPItemStyle.ZPItemCornerRadius,
    private val style: ZPItemStyle,
    private val colorResolver: ThemeColorResolver,
    private val dataColor: Int?
) : (RoundedDrawable) -> Unit {

    override fun invoke(drawable: RoundedDrawable) {
        // The background colour is looked up from bgColorId with dataColor as the fallback; when
        // the lookup yields null, the drawable keeps its current colour.
        colorResolver.getColor(style.bgColorId, dataColor)?.let {
            drawable.setColor(it.toInt())
        }
        // The radius comes from the separately passed cornerRadius, not from style.cornerRadius,
        // and only its single "all" value is used.
        drawable.setCornerRadius(cornerRadius.all.value.dpToPx(view.context))
    }
}
