/*
 * Draws one divider line through the middle of the drawing area, vertical or horizontal according
 * to direction. The stroke width is given in dp and the color is packed in a Long. Any other
 * direction draws nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import com.zoho.desk.platform.proto.ui.item.ZPDirection

class DirectionalDividerDrawer2(
  private val flags: Int,
  private val strokeWidth: Float,
  private val direction: ZPDirection,
  private val color: Long
) : Function1<DrawScope, Unit> {
  override fun invoke(p1: DrawScope) {
    // The inset applies only when StrokeCap(flags) == StrokeCap.Round holds. Otherwise the line spans edge to
    // edge.
    val extraSpace = StrokeCap(flags) == StrokeCap.Round
    // Inset both ends by half the stroke so the cap stays inside the bounds
    val half = if (extraSpace) {
      with(p1) { strokeWidth.dp.toPx() } / 2
    } else {
      0.0f
    }
    // Example: 4 dp at density 2 gives an 8 px stroke, so with a round cap half is 4. A vertical
    // line in a 100 by 50 px area then runs from (50, 4) to (50, 46).
    if (direction == ZPDirection.vertical) {
      val lineWidth = with(p1) { strokeWidth.dp.toPx() }
      val start = Offset(p1.size.width / 2f, 0.0f + half)
      val end = Offset(
        p1.size.width / 2f,
        p1.size.height - half
      )
      // The color Long is reinterpreted as unsigned to build the Color, and the same cap drives
      // both the inset and the drawn stroke.
      p1.drawLine(
        Color(color.toULong()),
        start,
        end,
        lineWidth,
        StrokeCap(flags)
      )
    } else if (direction == ZPDirection.horizontal) {
      val lineWidth = with(p1) { strokeWidth.dp.toPx() }
      val start = Offset(0.0f + half, p1.size.height / 2f)
      val end = Offset(
        p1.size.width - half,
        p1.size.height / 2f
      )
      p1.drawLine(
        Color(color.toULong()),
        start,
        end,
        lineWidth,
        StrokeCap(flags)
      )
    }
  }
}
