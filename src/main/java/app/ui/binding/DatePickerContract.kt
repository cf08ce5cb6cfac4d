package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A date picker's state ([DatePickerItem] resolves it once, [DatePickerRenderer] follows its item):
 * locale, date, the value-change action and the picker's property.
 */
interface DatePickerContract : PickerViewBinder {
    val locale: ParamValue
    val date: ParamValue
    val action: PickerAction
    val property: DateTimePickerState
}
