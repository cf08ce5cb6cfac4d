/*
 * Builds a ripple of the given color over the drawable as its content, with no mask, and keeps
 * that drawable readable afterwards.
 */
package com.zoho.desk.platform.sdk.ui.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

internal class DrawableWrapper(
    color: ColorStateList,
    val drawable: Drawable?
) : RippleDrawable(color, drawable, null) {
}
