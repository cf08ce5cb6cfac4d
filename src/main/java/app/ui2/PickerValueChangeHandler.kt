package app.ui2

import app.platform.model.ZPActionData
import app.platform.model.ZPActionDataNew
import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker

/**
 * Forwards a value change of a date/time picker to the screen's perform callback,
 * paired with the picker's onValueChange action.
 */
class PickerValueChangeHandler(
    private val callback: ScreenState,
    private val picker: ZPDateTimePicker,
    private val caseId: Int,
) : (ZPActionDataNew) -> Unit {
    /**
     * If proceedDoPerform is not a one-argument function, the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(actionData: ZPActionDataNew) {
        // All case ids behave the same. A null action still forwards, with a null onValueChange.
        when (caseId) {
            0, 1, 2 ->
                (callback.proceedDoPerform as (ZPActionData) -> Unit)
                    .invoke(ZPActionData(actionData.actionHandler, picker.action?.onValueChange))
            else ->
                (callback.proceedDoPerform as (ZPActionData) -> Unit)
                    .invoke(ZPActionData(actionData.actionHandler, picker.action?.onValueChange))
        }
    }
}
