/*
 * Draws a spinning circular progress indicator on a Canvas: a full-circle track, then an arc whose
 * start angle, sweep and rotation come from three animated State values. The State values are read
 * inside invoke, so each draw uses the current animation frame. The progress arc is drawn under a
 * rotation about the centre, and the canvas is saved first and restored in finally so the rotation
 * does not carry over to later drawing.
 */
package app.ui.progress

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

class AnimatedCircularDrawLambda(
    val `$strokeWidth`: Float,
    val `$trackBrush`: Brush,
    val `$rotationAnimatable`: State<Float>,
    val `$progressBrush`: Brush,
    val `$strokeCap`: StrokeCap,
    val `$firstLineHeadAnimatable`: State<Float>,
    val `$firstLineTailAnimatable`: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        // The strokeWidth value is taken as Dp and turned into pixels with the draw scope's
        // density.
        val strokeWidthPx = with(`$this$Canvas`) { Dp(`$strokeWidth`).toPx() }
        // Only the width sets the circle's size; the height only moves the circle vertically
        // through topLeft.
        val diameter = `$this$Canvas`.size.width
        // The half-stroke inset keeps the stroke inside the bounds, e.g. width 100, height 120 and
        // stroke 4 give (2, 12).
        val topLeft = Offset(
            (`$this$Canvas`.size.width - diameter + strokeWidthPx) / 2.0f,
            (`$this$Canvas`.size.height - diameter + strokeWidthPx) / 2.0f,
        )
        // With width 100 and stroke 4 the arc box is 96 by 96.
        val arcSize = diameter - strokeWidthPx
        val size = Size(arcSize, arcSize)
        val path = Path()
        val actualTopLeft = Offset(diameter / 2.0f - strokeWidthPx / 2.0f, diameter / 2.0f - strokeWidthPx / 2.0f)
        val actualSize = Size(arcSize, arcSize)
        // The centre (50, 60) minus (48, 48) gives origin (2, 12), so the track rect lines up with
        // the progress arc's topLeft and size.
        val rect = Rect(`$this$Canvas`.center - actualTopLeft, actualSize)
        path.addArc(
            rect,
            0f,
            360f,
        )
        val stroke = Stroke(
            width = strokeWidthPx,
        )
        `$this$Canvas`.drawPath(path, `$trackBrush`, style = stroke)
        val rotationProgress = `$rotationAnimatable`.value
        val pivot = `$this$Canvas`.center
        // Rotate the canvas around the center for the progress arc, then restore its previous state.
        val drawContext = `$this$Canvas`.drawContext
        // The draw context size is saved here and written back after the canvas restore.
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            (drawContext.transform as DrawTransform).rotate(rotationProgress, pivot)
            // The head value is the start angle and the tail value is the sweep, drawn with
            // useCenter false and alpha 1.
            `$this$Canvas`.drawArc(
                `$progressBrush`,
                `$firstLineHeadAnimatable`.value,
                `$firstLineTailAnimatable`.value,
                false,
                topLeft,
                size,
                1f,
                Stroke(
                    width = strokeWidthPx,
                    cap = `$strokeCap`,
                ),
                null,
                BlendMode.SrcOver,
            )
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
    }
}
