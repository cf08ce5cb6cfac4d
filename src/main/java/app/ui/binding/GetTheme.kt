package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A date-time picker's state ([SimpleDateTimePicker] resolves it once, [FlowValue] follows its
 * item): the value-change action, the picker's property, the date-time and the locale.
 */
interface GetTheme : PickerViewBinder {
    fun getAction(): PickerAction
    fun getState(): DateTimePickerState
    fun getDateTimeValue(): ParamValue
    fun getLocaleValue(): ParamValue
}
