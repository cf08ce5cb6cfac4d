package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class SizeSync(
  val widthState: MutableFloatState,
  val heightState: MutableFloatState,
  val variant: Int
) : (LayoutCoordinates) -> Unit {
  /**
   * Both variants copy the measured size into the two states the same way.
   */
  override fun invoke(p1: LayoutCoordinates) {
    when (variant) {
      0 -> {
        val size = p1
        // The packed size holds the width in the high and the height in the low 32 bits.
        widthState.floatValue = size.size.width.toFloat()
        // For example, packed 0x0000006400000032 gives width 100 and height 50.
        heightState.floatValue = size.size.height.toFloat()
      }
      else -> {
        val size = p1
        widthState.floatValue = size.size.width.toFloat()
        heightState.floatValue = size.size.height.toFloat()
      }
    }
  }
}
