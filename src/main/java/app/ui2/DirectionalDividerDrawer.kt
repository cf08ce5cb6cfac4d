/*
 * Draw callback that paints a dotted divider through the centre of its canvas, vertical or
 * horizontal, using a stroke width, spacing and packed colour value given in advance.
 */
package app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import com.zoho.desk.platform.proto.ui.item.ZPDirection

class DirectionalDividerDrawer(
    val direction: ZPDirection,
    val lineWidth: Float,
    val inset: Float,
    val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(it: DrawScope) {
        with(it) {
            // Line through the middle of the canvas, along the given direction.
            when (direction) {
                ZPDirection.vertical -> {
                    // A zero-length dash with a round cap draws a dot of diameter lineWidth, and
                    // each dash-plus-gap period is inset + lineWidth, so dot centres sit that far
                    // apart and leave inset dp of clear space between dots; e.g. lineWidth 2 and
                    // inset 4 at density 1 give 2 px dots every 6 px.
                    drawLine(
                        Color(color.toULong()),
                        Offset(size.width / 2, (0f) + (lineWidth.dp.toPx() / 2)),
                        Offset(size.width / 2, size.height - (lineWidth.dp.toPx() / 2)),
                        lineWidth.dp.toPx(),
                        StrokeCap.Round,
                        PathEffect.dashPathEffect(
                            floatArrayOf(
                                0f,
                                inset.dp.toPx() + lineWidth.dp.toPx()
                            )
                        )
                    )
                }
                ZPDirection.horizontal -> {
                    // Same dot pattern along the x axis; starting and ending half a stroke in
                    // keeps the round caps of the first and last dots inside the canvas.
                    drawLine(
                        Color(color.toULong()),
                        Offset((0f) + (lineWidth.dp.toPx() / 2), size.height / 2),
                        Offset(size.width - (lineWidth.dp.toPx() / 2), size.height / 2),
                        lineWidth.dp.toPx(),
                        StrokeCap.Round,
                        PathEffect.dashPathEffect(
                            floatArrayOf(
                                0f,
                                inset.dp.toPx() + lineWidth.dp.toPx()
                            )
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
