package app.ui2

import androidx.compose.foundation.ScrollState

class SizeSync(
  val widthState: ScrollState,
  val heightState: ScrollState,
  val variant: Int
) : (androidx.compose.ui.layout.s_2) -> Unit {
  /**
   * Both variants copy the measured size into the two states the same way.
   */
  override fun invoke(p1: androidx.compose.ui.layout.s_2) {
    when (variant) {
      0 -> {
        val size = p1
        // The packed size holds the width in the high and the height in the low 32 bits.
        widthState.setFloatValue((size.n() shr 32).toInt().toFloat())
        // For example, packed 0x0000006400000032 gives width 100 and height 50.
        heightState.setFloatValue((size.n() and 0xffffffffL).toInt().toFloat())
      }
      else -> {
        val size = p1
        widthState.setFloatValue((size.n() shr 32).toInt().toFloat())
        heightState.setFloatValue((size.n() and 0xffffffffL).toInt().toFloat())
      }
    }
  }
}
