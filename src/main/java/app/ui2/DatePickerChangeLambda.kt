/*
 * Forwards a date picker value change to the screen's proceedDoPerform callback. It pairs the
 * incoming action handler with the picker's onValueChange action in a ZPActionData. Mode picks a
 * branch, and both branches do the same work.
 */
package app.ui2

import app.platform.model.ZPActionDataNew
import app.platform.model.ZPActionData
import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker

class DatePickerChangeLambda(
  private val callbackHolder: ScreenState,
  private val datePicker: ZPDatePicker,
  private val mode: Int
) : Function1<ZPActionDataNew, Unit> {
  override fun invoke(p1: ZPActionDataNew) {
    when (mode) {
      0 -> {
        // proceedDoPerform is cast unchecked to a one-argument function. onValueChange is null
        // when the picker has no action, and that null goes into ZPActionData unchanged.
        val proceedCallback = callbackHolder.proceedDoPerform
        val onValueChange = datePicker.action?.onValueChange
        val actionData = p1.actionHandler
        (proceedCallback as Function1<Any?, Unit>).invoke(
          ZPActionData(
            actionData,
            onValueChange
          )
        )
      }

      else -> {
        val proceedCallback = callbackHolder.proceedDoPerform
        val onValueChange = datePicker.action?.onValueChange
        val actionData = p1.actionHandler
        (proceedCallback as Function1<Any?, Unit>).invoke(
          ZPActionData(
            actionData,
            onValueChange
          )
        )
      }
    }
  }
}
