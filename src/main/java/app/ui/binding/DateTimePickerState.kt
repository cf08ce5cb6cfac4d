package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A date or date-time picker's property: colour, date bounds, compact view and time zone
 * ([DatePickerProperties] resolves it once, [DateTimePickerPropertyState] follows its item).
 */
interface DateTimePickerState {
    val color: ParamValue
    val minimumDate: ParamValue
    val maximumDate: ParamValue
    val compactView: ParamValue
    val timeZone: ParamValue
}
