package app.ui2

import com.zoho.desk.platform.proto.ui.item.ZPDirection

class DirectionalDividerDrawer2(
  private val flags: Int,
  private val strokeWidth: Float,
  private val direction: ZPDirection,
  private val color: Long
) : Function1<q0.d_2, Unit> {
  override fun invoke(p1: q0.d_2) {
    // The inset applies only when o0.b0_2.a(flags, 1) holds. Otherwise the line spans edge to
    // edge.
    val extraSpace = o0.b0_2.a(flags, 1)
    // Inset both ends by half the stroke so the cap stays inside the bounds
    val half = if (extraSpace) {
      // For example, a stroke of 4 px gives a half of 2, so a vertical line on a 100 px height
      // runs from y 2 to 98.
      p1.T(strokeWidth) / 2
    } else {
      0.0f
    }
    // Any direction other than vertical or horizontal draws nothing.
    if (direction == ZPDirection.vertical) {
      val lineWidth = p1.T(strokeWidth)
      val start = com.squareup.wire.o_2.e(n0.f_2.d(p1.f()) / 2f, 0.0f + half)
      val end = com.squareup.wire.o_2.e(
        n0.f_2.d(p1.f()) / 2f,
        n0.f_2.b(p1.f()) - half
      )
      com.zoho.desk.conversation.chat.adapter.a_2.l(
        p1,
        color,
        start,
        end,
        lineWidth,
        flags,
        null,
        0,
        480
      )
    } else if (direction == ZPDirection.horizontal) {
      val lineWidth = p1.T(strokeWidth)
      val start = com.squareup.wire.o_2.e(0.0f + half, n0.f_2.b(p1.f()) / 2f)
      val end = com.squareup.wire.o_2.e(
        n0.f_2.d(p1.f()) - half,
        n0.f_2.b(p1.f()) / 2f
      )
      com.zoho.desk.conversation.chat.adapter.a_2.l(
        p1,
        color,
        start,
        end,
        lineWidth,
        flags,
        null,
        0,
        480
      )
    }
  }
}
