package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A time picker's property: colour, compact view and time zone ([TimePickerPropertyState] resolves
 * it once, [TimePickerPropertyLiveState] follows its item).
 */
interface TimePickerProperty {
    val color: ParamValue
    val compactView: ParamValue
    val timeZone: ParamValue
}
