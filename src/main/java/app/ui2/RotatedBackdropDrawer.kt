/*
 * Paints a sweeping highlight band. A three-stop linear gradient, transparent to color to
 * transparent, is laid along the given angle and shifted through the area by the progress value.
 * The gradient then fills the whole rectangle.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class RotatedBackdropDrawer(
  private val angle: Float,
  private val color: Long,
  private val progressHolder: State<Float>
) : Function1<DrawScope, Unit> {
  override fun invoke(p1: DrawScope) {
    val angleRad = Math.toRadians(angle.toDouble())
    val cosA = cos(angleRad).toFloat()
    val sinA = sin(angleRad).toFloat()
    val rotW = abs(p1.size.width * cosA)
    // Extent of the drawing area along the rotated axis
    val rotH = abs(p1.size.height * sinA) + rotW
    // An area with no extent along that axis, such as a zero size, draws nothing.
    if (rotH <= 0f) return
    val bandHeight = 0.3f * rotH
    val sweepAmount = (progressHolder.value as Number).toFloat()
    val totalTravel = 2 * bandHeight + rotH
    val startOffset = -rotH / 2f - bandHeight
    // Example at angle 0 in a 200 by 100 area: rotH is 200, band 60, travel 320 and start -160.
    // Progress 0 places the band from x -60 to 0, and progress 1 places it from 260 to 320, so the
    // band enters and leaves fully outside the area.
    val offset = sweepAmount * totalTravel + startOffset
    val centerOffset = Offset(p1.size.width / 2f, p1.size.height / 2f)
    val startPoint = Offset(
      cosA * offset + centerOffset.x,
      offset * sinA + centerOffset.y
    )
    val endPoint = Offset(
      cosA * bandHeight + startPoint.x,
      sinA * bandHeight + startPoint.y
    )
    val transparentContainer = Color.Transparent
    val colors = listOf(
      transparentContainer,
      Color(color.toULong()),
      transparentContainer
    )
    p1.drawRect(
      Brush.linearGradient(colors, startPoint, endPoint)
    )
  }
}
