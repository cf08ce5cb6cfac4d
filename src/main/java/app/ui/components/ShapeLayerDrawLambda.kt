/*
 * Fills a shape with a linear gradient whose end points are given as fractions of the draw size.
 * The shape's outline is turned into one path, whichever outline kind it returns. The color stops
 * are split apart and then zipped back into stop-color pairs for the brush.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShapeLayerDrawLambda(
    private val startX: Float,
    private val startY: Float,
    private val endX: Float,
    private val endY: Float,
    private val gradientFactory: Shape,
    private val colorStops: ArrayList<Pair<Float, Color>>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // startX 0 and endX 1, with equal Y values, give a horizontal gradient across the full
        // width.
        val offset = Offset(
            drawScope.size.width * startX,
            drawScope.size.height * startY
        )
        val offset2 = Offset(
            drawScope.size.width * endX,
            drawScope.size.height * endY
        )
        val outline = gradientFactory.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
        val path = Path()
        when (outline) {
            is Outline.Generic -> path.addPath(outline.path)
            is Outline.Rounded -> path.addRoundRect(outline.roundRect)
            is Outline.Rectangle -> path.addRect(outline.rect)
        }
        val colors = colorStops.toTypedArray().map { Color(it.second.value) }
        val stops = colorStops.toTypedArray().map { it.first }
        // Clamp repeats the edge colors beyond the start and end points.
        drawScope.drawPath(path, Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = offset, end = offset2, tileMode = TileMode.Clamp))
    }
}
