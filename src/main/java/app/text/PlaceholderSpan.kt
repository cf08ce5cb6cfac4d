package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * ReplacementSpan which holds space for a placeholder and draws nothing.
 */
class PlaceholderSpan : ReplacementSpan() {

    var width: Int = 0
    var height: Int = 0

    /**
     * *Note:* This will be lazy-initialized only **after** [getSize] method is called.
     * So, be sure call [getSize] before accessing this.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt
    var laidOut: Boolean = false

    /**
     * The computed height of the line with this span in it.
     */
    val laidOutHeight: Int
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return height
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Must be set before laidOutHeight is read below, which otherwise throws.
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Ascent is negative and descent positive, so descent <= ascent means a non-positive line
        // height.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        // Both are always 0, so the span reserves no horizontal space.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        fm?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            // Pulls ascent up so the line is at least laidOutHeight tall. With height 0, this only
            // applies when ascent is positive.
            if (ascent > -laidOutHeight) {
                fm.ascent = -laidOutHeight
            }
            // Top and bottom widen to cover the adjusted ascent and descent.
            top = min(fontMetrics.top, fm.ascent)
            bottom = max(fontMetrics.bottom, fm.descent)
        }

        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        return
    }
}
