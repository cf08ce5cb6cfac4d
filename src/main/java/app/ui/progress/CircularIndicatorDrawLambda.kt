/*
 * Draws a determinate circular indicator: a full-circle track, then a clockwise arc from the top
 * whose sweep is progress times 360 degrees. The track is drawn first so the progress arc paints
 * over it.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class CircularIndicatorDrawLambda(
    val `$strokeWidth`: Float,
    val `$progress`: Float,
    val `$trackBrush`: Brush,
    val `$progressBrush`: Brush,
    val `$strokeCap`: StrokeCap,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        val stroke = with(`$this$Canvas`) { Dp(`$strokeWidth`).toPx() }
        // Subtracting the stroke keeps it inside the bounds, e.g. width 100 and stroke 8 give
        // diameter 92, radius 46 and a rect starting 46 up and left of the centre.
        val diameter = `$this$Canvas`.size.width - stroke
        val radius = diameter / 2
        val path = Path()
        path.addArc(
            Rect(`$this$Canvas`.center - Offset(radius, radius), Size(diameter, diameter)),
            0f,
            360f,
        )
        val trackStrokeStyle = Stroke(
            width = stroke,
        )
        // A progress of 0.25 gives a 90 degree sweep.
        val progressSweep = `$progress` * 360f
        `$this$Canvas`.drawPath(path, `$trackBrush`, style = trackStrokeStyle)
        // Zero or negative progress draws only the track.
        if (!(`$progress` <= 0f)) {
            val progressPath = Path()
            // A start of -90 degrees places the arc's start at the top of the circle.
            progressPath.addArc(
                Rect(`$this$Canvas`.center - Offset(radius, radius), Size(diameter, diameter)),
                -90f,
                progressSweep,
            )
            val progressStrokeStyle = Stroke(
                width = stroke,
                cap = `$strokeCap`,
            )
            `$this$Canvas`.drawPath(progressPath, `$progressBrush`, style = progressStrokeStyle)
        }
    }
}
