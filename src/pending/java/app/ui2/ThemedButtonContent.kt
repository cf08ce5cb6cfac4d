/*
 * Composes X4_2.g for the captured Z4_2 state with a custom color set. When recomposition cannot
 * be skipped, eleven captured color Longs go to G2_2.j to build a colors object, which is then
 * passed with pickerState and i0.o_2.a. Both mode branches run the same code.
 */
package app.ui2

import androidx.compose.runtime.Composer

import androidx.compose.material3.G2_2
import androidx.compose.material3.X4_2
import androidx.compose.material3.Z4_2

class ThemedButtonContent(
  private val pickerState: Z4_2,
  private val containerColor: Long,
  private val contentColor: Long,
  private val borderColor: Long,
  private val selectedColor: Long,
  private val disabledColor: Long,
  private val pressedColor: Long,
  private val focusedColor: Long,
  private val hoverColor: Long,
  private val accentColor: Long,
  private val tickColor: Long,
  private val labelColor: Long,
  private val mode: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      0 -> {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0xb) == 2 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          // The color slots are filled in constructor order, with two exceptions: the fifth slot
          // gets 0L, and pressedColor is passed twice, in the seventh and eleventh slots.
          val colors = G2_2.j(
            containerColor,
            contentColor,
            borderColor,
            selectedColor,
            0L,
            disabledColor,
            pressedColor,
            focusedColor,
            hoverColor,
            accentColor,
            pressedColor,
            tickColor,
            labelColor,
            p1,
            48
          )
          // Apart from the composer, pickerState and these colors, every argument here is a fixed
          // value.
          X4_2.g(pickerState, i0.o_2.a, colors, 0, p1, 56)
        }
      }

      else -> {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0xb) == 2 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          val colors = G2_2.j(
            containerColor,
            contentColor,
            borderColor,
            selectedColor,
            0L,
            disabledColor,
            pressedColor,
            focusedColor,
            hoverColor,
            accentColor,
            pressedColor,
            tickColor,
            labelColor,
            p1,
            48
          )
          X4_2.g(pickerState, i0.o_2.a, colors, 0, p1, 56)
        }
      }
    }
  }
}
