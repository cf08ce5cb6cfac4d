/*
 * Applies an item style to a progress bar when it is invoked as a style callback. Determinate bars
 * go through applyItemStyle, with the data item's color as the fallback. Indeterminate bars only
 * get their indeterminate tint, taken from the palette color for the style's background color id.
 * The data item's visibility is applied after either color branch.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.content.res.ColorStateList
import android.widget.ProgressBar
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem

internal class ProgressBarStyleUpdater(
    private val data: ComponentDataItem,
    private val indeterminate: Boolean,
    private val progressBar: ProgressBar,
    private val binder: ScreenComponent,
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {

    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) {
        val fontColor: Int? = data.dataColor
        val isCircle = indeterminate
        val mProgressBar = progressBar

        /**
         * Apply the color for the Progress Bar
         *
         * Determinate bars take the item style,
         * indeterminate ones are tinted with the background color.
         * */
        if (!isCircle) {
            applyItemStyle(
                view = mProgressBar,
                componentListener = binder,
                itemStyle = style,
                fallback = fontColor,
                ignoreBorderStyle = false,
            )
        } else {
            // The data color is the default for the palette lookup, and a null result leaves the
            // bar's current tint unchanged.
            binder.appDataProvider.paletteManager.getColor(
                colorId = style.bgColorId,
                defaultColor = fontColor,
            )?.let { color ->
                mProgressBar.indeterminateTintList = ColorStateList.valueOf(color.toInt())
            }
        }

        /**
         * Progress Bar visibility based on data item
         */
        setVisibleUnlessGone(mProgressBar, data.isVisible)
    }
}
