/*
 * Draws one straight divider through the middle of the canvas, top to bottom when the orientation
 * is vertical and left to right when it is horizontal; any other orientation draws nothing. The
 * vertical line takes its stroke width and round-cap inset from gapLength, and the horizontal one
 * takes them from dashLength. Both use a path effect that dividerPathEffect builds from the cap,
 * the orientation and all three lengths.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import com.zoho.desk.platform.proto.ui.item.ZPDirection

class DividerDrawLambda(
    val orientation: ZPDirection,
    val flags: StrokeCap,
    val gapLength: Dp,
    val dashLength: Dp,
    val thickness: Dp,
    val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            if (orientation == ZPDirection.vertical) {
                // Round caps reach past the line ends, so the line is inset by half its width.
                val inset = if (flags == StrokeCap.Round) gapLength.toPx() / 2 else 0.0f
                val strokeWidth = gapLength.toPx()
                // With a round cap and a gapLength of 4 px, the line runs from y = 2 to height −
                // 2, at half the width.
                val start = Offset(size.width / 2, 0.0f + inset)
                val end = Offset(size.width / 2, size.height - inset)
                val pathEffect = dividerPathEffect(flags, orientation, gapLength.toPx(), dashLength.toPx(), thickness.toPx())
                drawLine(color, start, end, strokeWidth, flags, pathEffect)
            } else if (orientation == ZPDirection.horizontal) {
                val inset = if (flags == StrokeCap.Round) dashLength.toPx() / 2 else 0.0f
                val strokeWidth = dashLength.toPx()
                val start = Offset(0.0f + inset, size.height / 2)
                val end = Offset(size.width - inset, size.height / 2)
                val pathEffect = dividerPathEffect(flags, orientation, gapLength.toPx(), dashLength.toPx(), thickness.toPx())
                drawLine(color, start, end, strokeWidth, flags, pathEffect)
            }
        }
    }
}
