/*
 * Turns a colour name into an ARGB int taken from whichever theme builder ZInternalUtil reports as
 * current. It can also scale that colour's alpha while keeping its red, green and blue parts.
 */
package com.zoho.gc.gc_base

import android.graphics.Color
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object ZDThemeUtil {
    @JvmStatic
    fun getColor(colorName: ZDColorEnum?): Int {
        // The builder is fetched again on each call, so colours are never cached here.
        val currentThemeBuilder = ZInternalUtil.getCurrentThemeBuilder()
        return when (colorName) {
            ZDColorEnum.COLOR_ACCENT -> currentThemeBuilder.colorAccent
            ZDColorEnum.TEXT_COLOR_PRIMARY -> currentThemeBuilder.textColorPrimary
            ZDColorEnum.COLOR_ON_PRIMARY -> currentThemeBuilder.colorOnPrimary
            ZDColorEnum.LEFT_BUBBLE_COLOR -> currentThemeBuilder.leftBubbleColor
            ZDColorEnum.COLOR_PRIMARY -> currentThemeBuilder.colorPrimary
            ZDColorEnum.COLOR_PRIMARY_DARK -> currentThemeBuilder.colorPrimaryDark
            ZDColorEnum.WINDOW_BACKGROUND -> currentThemeBuilder.windowBackground
            ZDColorEnum.TEXT_COLOR_SECONDARY -> currentThemeBuilder.textColorSecondary
            ZDColorEnum.ICON_TINT -> currentThemeBuilder.iconTint
            ZDColorEnum.DIVIDER -> currentThemeBuilder.divider
            ZDColorEnum.LIST_SELECTOR -> currentThemeBuilder.listSelector
            ZDColorEnum.HINT -> currentThemeBuilder.hint
            ZDColorEnum.ERROR_COLOR -> currentThemeBuilder.errorColor
            ZDColorEnum.FORM_FIELD_BORDER -> currentThemeBuilder.formFieldBorder
            ZDColorEnum.CONTAINER_COLOR -> currentThemeBuilder.containerColor
            ZDColorEnum.TERTIARY_BACKGROUND -> currentThemeBuilder.tertiaryBackground
            ZDColorEnum.NAV_BAR_TEXT_COLOR -> currentThemeBuilder.navBarTextColor
            else -> Color.parseColor("#00000000")
        }
    }

    @JvmStatic
    fun getColorWithAlpha(colorName: ZDColorEnum?, alpha: Float) = getColor(colorName).let {color->
        Color.argb((Color.alpha(color) * alpha).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Each constant maps to exactly one theme builder field in getColor.
     */
    enum class ZDColorEnum {
        COLOR_ACCENT,
        TEXT_COLOR_PRIMARY,
        COLOR_ON_PRIMARY,
        LEFT_BUBBLE_COLOR,
        COLOR_PRIMARY,
        COLOR_PRIMARY_DARK,
        WINDOW_BACKGROUND,
        TEXT_COLOR_SECONDARY,
        ICON_TINT,
        DIVIDER,
        LIST_SELECTOR,
        HINT,
        ERROR_COLOR,
        FORM_FIELD_BORDER,
        CONTAINER_COLOR,
        TERTIARY_BACKGROUND,
        NAV_BAR_TEXT_COLOR
    }
}
