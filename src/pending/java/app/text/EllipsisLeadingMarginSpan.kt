/*
 * Leading margin span that reserves no indent. On a layout's last line, when that line is
 * ellipsized, it translates the canvas horizontally by the left and right ellipsis offsets that
 * AppUtils computes with the given paint.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.manager.AppUtils

class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout != null) {
            paint?.let {
                val startLine = layout.getLineForOffset(start)

                // controlling only last line
                if (startLine == layout.lineCount - 1) {
                    val ellipsisCount = layout.getEllipsisCount(startLine)
                    // if ellipsis exists then shift the text by the ellipsis paddings
                    if (ellipsisCount > 0) {
                        val leftPadding = AppUtils.getEllipsisLeftOffset(layout, startLine, it)
                        val rightPadding = AppUtils.getEllipsisRightOffset(layout, startLine, it)

                        // The two offsets are summed into one shift, and a zero sum leaves the
                        // canvas untranslated.
                        val dx: Float = rightPadding + leftPadding

                        if (dx != 0f) canvas!!.translate(dx, 0f)
                    }
                }
            }
        }
    }

    /**
     * Returning 0 keeps the text from being indented, so the span's only visible effect is the
     * canvas translation.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
}
