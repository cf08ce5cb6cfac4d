/*
 * Fills a RoundedDrawable with the resolved background colour and gives each of its four corners
 * its own radius from the style, each converted from dp with the view's context.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable

internal class CornerRadiiApplier(
    private val view: View,
    private val style: ZPItemStyle,
    private val colorResolver: ThemeColorResolver,
    private val dataColor: Int?
) : (RoundedDrawable) -> Unit {

    override fun invoke(drawable: RoundedDrawable) {
        colorResolver.getColor(style.bgColorId, dataColor)?.let {
            drawable.setColor(it.toInt())
        }
        // Each corner is converted on its own, so unequal corners, such as a top-left of 8 and a
        // bottom-right of 0, stay unequal.
        val topLeft = style.cornerRadius.topLeft.value.dpToPx(view.context)
        val topRight = style.cornerRadius.topRight.value.dpToPx(view.context)
        val bottomLeft = style.cornerRadius.bottomLeft.value.dpToPx(view.context)
        val bottomRight = style.cornerRadius.bottomRight.value.dpToPx(view.context)
        // The array holds each corner's radius twice in a row, in the order top-left, top-right,
        // bottom-right, bottom-left. Bottom-right comes before bottom-left even though the locals
        // were read in the other order, so reordering the pairs would swap those corners.
        drawable.setCornerRadii(
            floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
        )
    }
}
