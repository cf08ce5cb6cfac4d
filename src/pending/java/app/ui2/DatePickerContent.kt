/*
 * Holds the arguments of one date picker composable and calls it when invoked with a composer, so
 * the call can run again with the same inputs. variant picks the target: 0 is the field, 1 the
 * dialog, and any other value the panel. The secondary constructor always picks the panel.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.screen.ScreenState
import app.ui.binding.LoaderSource
import combinator.Modifier2
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker

class DatePickerContent(
  val picker: ZPDatePicker,
  val pickerState: LoaderSource,
  val modifier: Modifier2,
  val enabled: Boolean,
  val callbacks: ScreenState,
  val selectedMillis: Long,
  val flags: Int,
  val variant: Int
) : (Composer, Int) -> Unit {
  constructor(
    picker: ZPDatePicker,
    pickerState: LoaderSource,
    modifier: Modifier2,
    callbacks: ScreenState,
    selectedMillis: Long,
    enabled: Boolean,
    flags: Int
  ) : this(picker, pickerState, modifier, enabled, callbacks, selectedMillis, flags, 2)

  override fun invoke(p1: Composer, p2: Int) {
    when (variant) {
      0 -> {
        val composer = p1
        // The stored flags, with the lowest bit set, pass through updateChangedFlags and reach the
        // composable as its changed argument.
        val changed = updateChangedFlags(flags or 1)
        ComposableHelpers.datePickerField(
          picker,
          pickerState,
          modifier,
          callbacks,
          selectedMillis,
          enabled,
          composer,
          changed
        )
      }
      1 -> {
        val composer = p1
        val changed = updateChangedFlags(flags or 1)
        // The dialog takes enabled before callbacks, unlike the field and the panel.
        ComposableHelpers.datePickerDialog(
          picker,
          pickerState,
          modifier,
          enabled,
          callbacks,
          selectedMillis,
          composer,
          changed
        )
      }
      else -> {
        val composer = p1
        val changed = updateChangedFlags(flags or 1)
        ComposableHelpers.datePickerPanel(
          picker,
          pickerState,
          modifier,
          callbacks,
          selectedMillis,
          enabled,
          composer,
          changed
        )
      }
    }
  }
}
