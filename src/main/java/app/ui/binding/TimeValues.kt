package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A time picker's time as hour, minute and meridiem ([TimeInHourAndMinutesState] resolves it once,
 * [ValueHolder] follows its item).
 */
interface TimeValues {
    val hour: ParamValue
    val minute: ParamValue
    val meridiem: ParamValue
}
