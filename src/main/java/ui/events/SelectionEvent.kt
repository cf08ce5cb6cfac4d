package ui.events

/**
 * A time picker's picked time as an action handler carries it: the hour of day, the minute and
 * whether the value was changed (from TimePickerSubmitCoroutine).
 */
data class SelectionEvent(val hour: Int, val minute: Int, val valueChanged: Boolean) : ActionType()
