/*
 * A Drawable with a fixed 1x1 intrinsic size that hands drawing, alpha, color filter and opacity
 * to a wrapped ColorDrawable.
 */
package app.platform.model

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

class PlaceholderDrawable(private val wrappedDrawable: ColorDrawable) : Drawable() {

    /**
     * This size is only what the drawable reports as its intrinsic size; draw ignores it and
     * paints whatever bounds it is given.
     */
    private val intrinsicWidth = 1
    private val intrinsicHeight = 1

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // The bounds are copied on every draw, so the wrapped color follows any resize of this
        // drawable.
        wrappedDrawable.setBounds(bounds)
        wrappedDrawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        wrappedDrawable.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        wrappedDrawable.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return wrappedDrawable.opacity
    }
}
