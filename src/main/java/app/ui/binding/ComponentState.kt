package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A time picker's state ([TimePickerState] resolves it once, [TimePickerItem] follows its item):
 * locale, the time as milliseconds or as hour and minute, the value-change action and the
 * picker's property.
 */
interface ComponentState : PickerViewBinder {
    val locale: ParamValue
    val timeInMillis: ParamValue
    val timeInHourAndMinutes: TimeValues
    val action: PickerAction
    val property: TimePickerProperty
}
