package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view PlatformImageView draws into: its content is clipped to rounded corners of the
 * radius last set (0 draws square corners).
 */
open class RoundedCornerDelegate(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var radius = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val clipPath = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        if (radius > 0f) {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }
}
