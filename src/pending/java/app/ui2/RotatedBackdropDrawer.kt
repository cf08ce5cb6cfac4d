package app.ui2

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class RotatedBackdropDrawer(
  private val angle: Float,
  private val color: Long,
  private val progressHolder: z.H_2
) : Function1<q0.d_2, Unit> {
  override fun invoke(p1: q0.d_2) {
    val angleRad = Math.toRadians(angle.toDouble())
    val cosA = cos(angleRad).toFloat()
    val sinA = sin(angleRad).toFloat()
    val rotW = abs(n0.f_2.d(p1.f()) * cosA)
    // Extent of the drawing area along the rotated axis
    val rotH = abs(n0.f_2.b(p1.f()) * sinA) + rotW
    // When both projected sides are zero, no band can be placed, so nothing is drawn.
    if (rotH <= 0f) return
    val bandHeight = 0.3f * rotH
    // The state value must be a Number, or the cast throws.
    val sweepAmount = (progressHolder.d.value as Number).toFloat()
    val totalTravel = 2 * bandHeight + rotH
    val startOffset = -rotH / 2f - bandHeight
    // With rotH 100, the band is 30 and the travel is 160. Progress 0 gives offset -80 (the band
    // ends at -50), and progress 1 gives 80, past the far edge.
    val offset = sweepAmount * totalTravel + startOffset
    val centerOffset = com.squareup.wire.o_2.e(n0.f_2.d(p1.f()) / 2f, n0.f_2.b(p1.f()) / 2f)
    val startPoint = com.squareup.wire.o_2.e(
      cosA * offset + n0.c_2.d(centerOffset),
      offset * sinA + n0.c_2.e(centerOffset)
    )
    val endPoint = com.squareup.wire.o_2.e(
      cosA * bandHeight + n0.c_2.d(startPoint),
      sinA * bandHeight + n0.c_2.e(startPoint)
    )
    val transparentContainer = o0.x_2.h
    val colors = listOf(
      o0.x_2(transparentContainer),
      o0.x_2(color),
      o0.x_2(transparentContainer)
    )
    com.zoho.desk.conversation.chat.adapter.a_2.o(
      p1,
      o0.I_2(colors, null, startPoint, endPoint, 0),
      0L,
      0L,
      0f,
      null,
      126
    )
  }
}
