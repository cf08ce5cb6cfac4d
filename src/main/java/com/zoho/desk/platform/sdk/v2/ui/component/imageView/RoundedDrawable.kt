/*
 * Extends GradientDrawable and keeps its own copy of the color, the single corner radius and the
 * per-corner radii it is given, so they can be read back. From API 24 (N), getCornerRadius uses
 * the platform value; on older versions it returns the stored one.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.graphics.drawable.GradientDrawable
import android.os.Build

class RoundedDrawable : GradientDrawable {
    private var color = 0
    private var cornerRadius = 0f
    /**
     * Eight entries, an x and a y radius for each of the four corners, as GradientDrawable
     * expects.
     */
    private var cornerRadii = FloatArray(8)

    constructor() : super()

    constructor(orientation: GradientDrawable.Orientation, colors: IntArray) : super(orientation, colors)

    override fun setColor(color: Int) {
        this.color = color
        super.setColor(color)
    }

    override fun setCornerRadius(radius: Float) {
        // A single radius such as 12f fills all eight entries with 12f, so getCornerRadii stays
        // consistent with it.
        cornerRadii = FloatArray(8) { radius }
        cornerRadius = radius
        super.setCornerRadius(radius)
    }

    override fun getCornerRadius(): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.getCornerRadius()
        } else {
            cornerRadius
        }
    }

    override fun setCornerRadii(radii: FloatArray?) {
        if (radii != null) {
            // Kept by reference, so later changes the caller makes to this array show in
            // getCornerRadii. A null argument falls back to the single corner radius.
            cornerRadii = radii
        } else {
            cornerRadii = FloatArray(8) { cornerRadius }
        }
        super.setCornerRadii(radii)
    }

    override fun getCornerRadii(): FloatArray {
        // Returns the stored array itself, not a copy.
        return cornerRadii
    }

    override fun setStroke(width: Int, color: Int) {
        super.setStroke(width, color)
    }
}
