/*
 * Passes a time picker's value change on to the screen by pairing the incoming action data's
 * handler with the picker's onValueChange action and handing the pair to proceedDoPerform.
 */
package app.ui2

import app.platform.model.ZPActionData
import app.platform.model.ZPActionDataNew
import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker

class TimePickerAction(
  val callbacks: ScreenState,
  val picker: ZPTimePicker,
  val variant: Int
) : (ZPActionDataNew) -> Unit {
  override fun invoke(p1: ZPActionDataNew) {
    // Both variant branches do the same thing, and onValueChange goes through as null when the
    // picker has no action.
    when (variant) {
      0 -> {
        val actionData = p1
        val onAction = callbacks.proceedDoPerform
        val onValueChange = picker.action?.onValueChange
        onAction.invoke(
          ZPActionData(
            actionData.actionHandler,
            onValueChange
          )
        )
      }
      else -> {
        val actionData = p1
        val onAction = callbacks.proceedDoPerform
        val onValueChange = picker.action?.onValueChange
        onAction.invoke(
          ZPActionData(
            actionData.actionHandler,
            onValueChange
          )
        )
      }
    }
  }
}
