/*
 * Draws a horizontal track and then two progress segments over it. Each segment is bounded by a
 * pair of animated start and end fractions that are read on every draw. Both segments go through
 * the shared drawSegment, which maps fractions to x positions and skips empty or inverted spans.
 */
package app.ui.progress

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class SegmentedIndicatorDrawLambda(
    val `$strokeCap`: StrokeCap,
    val `$trackBrush`: Brush,
    val `$startFractionState`: State<Float>,
    val `$endFractionState`: State<Float>,
    val `$progressBrush`: Brush,
    val `$startFractionState2`: State<Float>,
    val `$endFractionState2`: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        // The two Dp values are equal, so the stroke width is always the canvas height.
        val strokeWidthFloat = if (Dp(0.0f) == Dp(0.0f)) `$this$Canvas`.size.height else with(`$this$Canvas`) { Dp(0.0f).toPx() }
        val halfStroke = if (`$strokeCap` == StrokeCap.Butt) 0.0f else strokeWidthFloat / 2.0f
        val trackStartOffset = Offset(halfStroke, `$this$Canvas`.size.height / 2.0f)
        val trackEndOffset = Offset(`$this$Canvas`.size.width - halfStroke, `$this$Canvas`.size.height / 2.0f)
        `$this$Canvas`.drawLine(`$trackBrush`, trackStartOffset, trackEndOffset, strokeWidthFloat, `$strokeCap`)
        val startFractionSegment1 = `$startFractionState`.value
        val endFractionSegment1 = `$endFractionState`.value
        // The segments are drawn after the track so they paint over it; the second segment paints
        // over the first where they overlap.
        drawSegment(`$strokeCap`, strokeWidthFloat, `$this$Canvas`, `$progressBrush`, startFractionSegment1, endFractionSegment1)
        val startFractionSegment2 = `$startFractionState2`.value
        val endFractionSegment2 = `$endFractionState2`.value
        drawSegment(`$strokeCap`, strokeWidthFloat, `$this$Canvas`, `$progressBrush`, startFractionSegment2, endFractionSegment2)
    }

    companion object {
        @JvmStatic
        fun drawSegment(strokeCap: StrokeCap, strokeWidthFloat: Float, drawScope: DrawScope, progressBrush: Brush, startFraction: Float, endFraction: Float) {
            val halfStroke = if (strokeCap == StrokeCap.Butt) 0.0f else strokeWidthFloat / 2.0f
            val actualStart = (drawScope.size.width - halfStroke) * startFraction
            val point1 = if (strokeCap == StrokeCap.Butt) actualStart else actualStart.coerceAtLeast(strokeWidthFloat / 2.0f)
            val point2 = (drawScope.size.width - halfStroke) * endFraction
            // Equal or inverted positions draw nothing, e.g. both fractions 0 give a start of 4
            // and an end of 0.
            if (point2 > point1) {
                val startOffset = Offset(point1, drawScope.size.height / 2.0f)
                val endOffset = Offset(point2, drawScope.size.height / 2.0f)
                drawScope.drawLine(progressBrush, startOffset, endOffset, strokeWidthFloat, strokeCap)
            }
        }
    }
}
