package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

class LayoutContentLambda(
  private val strokeWidth: Float,
  private val rememberKey: MutableIntState,
  private val painter: e0.b_2,
  private val flags: Int,
  private val variant: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((p2 and 0xb) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      val composer = p1 as ComposerImpl
      val changed = composer.f(rememberKey)
      var remembered = composer.J()
      // The value is rebuilt only when rememberKey changes or the slot still holds Composer.Empty.
      // Otherwise the remembered instance is reused.
      if (changed || remembered == Composer.Empty) {
        remembered = W.R0_2(rememberKey, 3)
        composer.d0(remembered)
      }
      val modifier = androidx.compose.ui.layout.t.n(i0.o_2.a, remembered as Function1<Any?, Unit>)
      // Keeps flags bits under mask 14 and variant shifted by 6 under mask 896. For example, flags
      // 5 and variant 2 give 4 or 128 = 132.
      val composed = (flags and 14) or (variant shl 6 and 896)
      ItemComposables.renderSpacedColumn(strokeWidth, composed, composer, painter, modifier)
    }
  }
}
