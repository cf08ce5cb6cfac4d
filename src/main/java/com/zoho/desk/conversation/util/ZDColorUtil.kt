/*
 * Converts packed ARGB colors into CSS rgba strings and dp values into pixels, and builds
 * rounded-rectangle backgrounds and text color selectors for views. Each background method creates
 * GradientDrawable shapes and converts its corner radius from dp with convertDpToPx, using the
 * view's own context. It then installs the shapes in a StateListDrawable keyed on the selected and
 * enabled states, replacing whatever background the view had.
 */
package com.zoho.desk.conversation.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button

object ZDColorUtil {

    enum class BubbleType {
        FULL, TOP, MIDDLE, BOTTOM
    }

    @JvmStatic
    fun getColorStringRGBA(textColor: Int): String {
        // Each channel is an integer from 0 to 255; only alpha is scaled, because CSS rgba expects
        // alpha from 0 to 1. For example, 0x80FF0000 gives "rgba(255,0,0,0.5019608)".
        val red = Color.red(textColor)
        val green = Color.green(textColor)
        val blue = Color.blue(textColor)
        val alpha = Color.alpha(textColor)
        val alphaFraction = alpha / 255f
        return "rgba($red,$green,$blue,$alphaFraction)"
    }

    @JvmStatic
    fun convertDpToPx(dp: Float, context: Context): Float {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        // Scales by the screen density factor, so on a density-2.0 screen 8dp becomes 16px.
        return dp * metrics.density
    }

    @JvmStatic
    fun createBG(color: Int, view: View, radius: Float) {
        val sld = StateListDrawable()
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        val radiusPx = convertDpToPx(radius, view.context)
        // cornerRadii takes four x/y pairs, one per corner; all eight values are equal, so every
        // corner gets the same circular rounding.
        gd.cornerRadii = floatArrayOf(
            radiusPx, radiusPx,
            radiusPx, radiusPx,
            radiusPx, radiusPx,
            radiusPx, radiusPx
        )
        gd.setColor(color)
        // The unselected and selected entries share one drawable, so selection never changes the
        // look; the two entries together match every state.
        sld.addState(intArrayOf(-android.R.attr.state_selected), gd)
        sld.addState(intArrayOf(android.R.attr.state_selected), gd)
        view.background = sld
    }
    @JvmStatic
    fun createCardBgColor(color: Int, view: View) {
        val sld = StateListDrawable()
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        // Cards always use a fixed 8dp radius, unlike createBG, which takes the radius from the
        // caller.
        val radius = convertDpToPx(8f, view.context)
        gd.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        gd.setColor(color)
        sld.addState(intArrayOf(-android.R.attr.state_selected), gd)
        sld.addState(intArrayOf(android.R.attr.state_selected), gd)
        view.background = sld
    }
    @JvmStatic
    fun createSkipBgSelector(color: Int, strokeColor: Int, view: View) {
        val sl = StateListDrawable()
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE

        // One 18dp radius is shared by all three state drawables so the outline does not jump when
        // the state changes.
        val radius = convertDpToPx(18f, view.context)
        gd.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius, radius, radius, radius, radius
        )
        gd.setColor(color)
        // The stroke width of 3 is in raw pixels and is not converted from dp.
        gd.setStroke(3, strokeColor)

        val gd1 = GradientDrawable()
        gd1.shape = GradientDrawable.RECTANGLE
        gd1.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius, radius, radius, radius, radius
        )
        // Filled with the stroke color, so a selected view looks solid in that color.
        gd1.setColor(strokeColor)
        gd1.setStroke(3, strokeColor)

        val gd2 = GradientDrawable()
        gd2.shape = GradientDrawable.RECTANGLE
        gd2.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius, radius, radius, radius, radius
        )
        gd2.setColor(color)
        // Alpha 99 out of 255 fades the whole shape, stroke included, for the disabled and
        // unselected state.
        gd2.alpha = 99
        gd2.setStroke(3, strokeColor)

        // Each of the four enabled/selected combinations is listed exactly once. An enabled,
        // unselected view gets gd; a selected view gets gd1 whether enabled or not; a disabled,
        // unselected view gets gd2.
        sl.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected), gd)
        sl.addState(intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_selected), gd1)
        sl.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), gd1)
        sl.addState(intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_selected), gd2)

        view.background = sl

    }

    @JvmStatic
    fun createSkipTextSelector(color: Int, strokeColor: Int, buttonView: Button) {
        // ColorStateList picks the first matching spec. Any enabled view takes color; a disabled,
        // unselected view takes the second entry; a disabled, selected view falls through to the
        // third and takes strokeColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_enabled)
        )

        // setAlphaComponent replaces the alpha with 128, so disabled, unselected text shows at
        // about half opacity.
        val colors = intArrayOf(
            color,
            androidx.core.graphics.ColorUtils.setAlphaComponent(color, 128),
            strokeColor
        )
        buttonView.setTextColor(ColorStateList(states, colors))
    }
}
