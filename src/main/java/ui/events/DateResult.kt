package ui.events

/**
 * A date or date-time picker's picked value as an action handler carries it: the epoch millis and
 * whether the value was changed (from the pickers' value-change senders).
 */
data class DateResult(val millis: Long, val valueChanged: Boolean) : ActionType()
