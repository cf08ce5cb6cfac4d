/*
 * Suspending effect that sets dirtyState to true when selectedMillis differs from pickerState.b(),
 * both raw and after normalizeDate, and then passes selectedMillis to pickerState.d.
 */
package app.ui2

import androidx.compose.material3.P0_2
import app.coroutines.Scope
import app.crypto.keys.MutableState

class DateSelectionEffect(
  val selectedMillis: Long,
  val pickerState: P0_2,
  val dirtyState: MutableState<Boolean>
) : suspend (Scope) -> Unit {
  override suspend fun invoke(p1: Scope) {
    val pickerState = this.pickerState
    val current = pickerState.b()
    // Marks the state dirty only when the selection really moves to another date.
    if (
      (current == null || selectedMillis != current) &&
      ComposableHelpers.normalizeDate(selectedMillis) != ComposableHelpers.normalizeDate(pickerState.b())
    ) {
      dirtyState.value = true
    }
    // d is called in every case, after the check has read b.
    pickerState.d(selectedMillis)
  }
}
