/*
 * Styles a TextInputLayout and its TextInputEditText from one ZPItemStyle. It sets the outlined
 * border, the hint color, the text style and the cursor color, in that order. Every color is
 * resolved through the palette manager, with the data's color as the third argument. A color that
 * resolves to null leaves that property unchanged.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.res.ColorStateList
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.setCursorColor
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import com.zoho.desk.platform.sdk.ui.util.zeroToNullFloat

internal class TextInputStyleApplier(
    private val editText: TextInputEditText,
    private val layout: TextInputLayout,
    private val data: ZPlatformViewData?,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
) : (ZPItemStyle) -> Unit {
    override fun invoke(style: ZPItemStyle) {
        // Computed once and shared by the border, hint, text and cursor resolutions below.
        val dataColor = data?.dataColor.zeroToNull()
        val palette = listener.appDataHolder.paletteManager

        // A border is drawn only when borderStyle exists and zeroToNullFloat gives a non-null
        // width.
        style.borderStyle?.let { border ->
            border.borderWidth.zeroToNullFloat()?.let { width ->
                layout.apply {
                    boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    // The width is truncated to whole pixels (2.6 becomes 2). The focused stroke
                    // gets the same width, so the outline keeps its thickness when the field gains
                    // focus.
                    val widthPx = width.toInt()
                    boxStrokeWidth = widthPx
                    boxStrokeWidthFocused = widthPx
                    // A single "all" radius is applied to all four corners.
                    val cornerRadius = style.cornerRadius.all.value
                    setBoxCornerRadii(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                    val resolvedColor =
                        ThemeValueResolver.resolve(border.borderColorId, palette, dataColor)
                    resolvedColor?.let {
                        // Every entry uses the same resolved color, and the empty state set
                        // matches any state. The stroke therefore shows one color whether or not
                        // the field is enabled or focused.
                        val states = arrayOf(
                            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_enabled),
                            intArrayOf()
                        )
                        val colors = intArrayOf(it, it, it)
                        setBoxStrokeColorStateList(ColorStateList(states, colors))
                    }
                }
            }
        }

        // The hint takes the text color from textStyle. A null textStyle gives a null id here
        // rather than an exception.
        ThemeValueResolver.resolve(style.textStyle?.textColorId, palette, dataColor)?.let {
            layout.defaultHintTextColor = ColorStateList.valueOf(it)
        }

        // textStyle must be non-null, because the !! throws NullPointerException otherwise.
        editText.applyTextStyle(listener, style.textStyle!!, dataColor)

        // The cursor color comes from tintColorId, not from the text color.
        ThemeValueResolver.resolve(style.tintColorId, palette, dataColor)?.let {
            editText.setCursorColor(it)
        }

        editText.applyTextStyle(listener, style.textStyle!!, dataColor)
    }
}
