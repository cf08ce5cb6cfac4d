/*
 * Draws a horizontal linear indicator along the vertical middle of the canvas: a full-width track,
 * then a progress line from the left that is clamped to stay inside the inset ends.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class LinearIndicatorDrawLambda(
    val `$strokeCap`: StrokeCap,
    val `$trackBrush`: Brush,
    val `$progress`: Float,
    val `$progressBrush`: Brush,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        // The two Dp values are equal, so the stroke width is always the canvas height.
        val strokeWidthFloat = if (Dp(0.0f) == Dp(0.0f)) `$this$Canvas`.size.height else with(`$this$Canvas`) { Dp(0.0f).toPx() }
        val availableWidth = `$this$Canvas`.size.width
        // A cap other than Butt insets both ends by half the stroke width.
        val inset = if (`$strokeCap` == StrokeCap.Butt) 0.0f else strokeWidthFloat / 2.0f
        val trackStart = Offset(inset, `$this$Canvas`.size.height / 2.0f)
        val trackEnd = Offset(availableWidth - inset, `$this$Canvas`.size.height / 2.0f)
        `$this$Canvas`.drawLine(`$trackBrush`, trackStart, trackEnd, strokeWidthFloat, `$strokeCap`)
        if (!(`$progress` <= 0.0f)) {
            val progressStart = Offset(inset, `$this$Canvas`.size.height / 2.0f)
            // With width 200, height 8 and a round cap the inset is 4, so progress 0.5 ends at 96.
            // Progress 0.01 gives -2, which is clamped to 4, so only the cap shows as a dot.
            val sliceEnd = Offset((`$progress` * availableWidth - inset).coerceIn(inset, availableWidth - inset), `$this$Canvas`.size.height / 2.0f)
            `$this$Canvas`.drawLine(`$progressBrush`, progressStart, sliceEnd, strokeWidthFloat, `$strokeCap`)
        }
    }
}
