/*
 * Strokes a dashed rounded-rectangle border in shadowColor, sized to the draw area. Every size and
 * radius is converted from dp, and the stroke, cap, join and dash pattern are built first. The
 * path is inset by half the stroke so the whole line stays inside the bounds.
 */
package app.ui.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ShadowDrawLambda(
    private val strokeWidthPx: Float,
    private val dashLengthPx: Float,
    private val dashGapPx: Float,
    private val isDashEnabled: Boolean,
    private val shadowColor: Color,
    private val cornerTopLeft: Float,
    private val cornerTopRight: Float,
    private val cornerBottomRight: Float,
    private val cornerBottomLeft: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokePx = with(drawScope) { strokeWidthPx.dp.toPx() }
        val dashGap = with(drawScope) { dashGapPx.dp.toPx() }
        val dashLen = with(drawScope) { dashLengthPx.dp.toPx() }
        // With round caps, each dash grows by half the stroke at both ends. The pattern therefore
        // shortens dashes and widens gaps by the stroke width to keep the visible lengths. For a 2
        // px stroke, a 6 px dash and a 4 px gap, the intervals are 4 and 6, and the caps bring the
        // drawn dash back to 6 with 4 between. max keeps the on-interval from going negative when
        // the dash is shorter than the stroke.
        val pathEffect = if (isDashEnabled)
            PathEffect.dashPathEffect(floatArrayOf(
                kotlin.math.max(0f, dashLen - strokePx),
                dashGap + strokePx
            ))
        else
            PathEffect.dashPathEffect(floatArrayOf(dashLen, dashGap))
        val strokeCap = if (isDashEnabled) StrokeCap.Round else StrokeCap.Butt
        val strokeJoin = if (isDashEnabled) StrokeJoin.Round else StrokeJoin.Miter
        val stroke = Stroke(strokePx, 1f, strokeCap, strokeJoin, pathEffect)
        val halfStroke = strokePx / 2f
        val right = drawScope.size.width - halfStroke
        val bottom = drawScope.size.height - halfStroke
        val path = Path()
        val r1 = CornerRadius(with(drawScope) { cornerTopLeft.dp.toPx() }, with(drawScope) { cornerTopLeft.dp.toPx() })
        val r2 = CornerRadius(with(drawScope) { cornerTopRight.dp.toPx() }, with(drawScope) { cornerTopRight.dp.toPx() })
        val r3 = CornerRadius(with(drawScope) { cornerBottomRight.dp.toPx() }, with(drawScope) { cornerBottomRight.dp.toPx() })
        val r4 = CornerRadius(with(drawScope) { cornerBottomLeft.dp.toPx() }, with(drawScope) { cornerBottomLeft.dp.toPx() })
        path.addRoundRect(RoundRect(halfStroke, halfStroke, right, bottom, r1, r2, r3, r4))
        drawScope.drawPath(path, shadowColor, style = stroke)
    }
}
