package ui.events

/**
 * A range slider's value as an action handler carries it: the lower and upper value, both inclusive
 * (from the range slider's debounced value-change senders).
 */
data class FloatRange(val start: Float, val endInclusive: Float) : ActionType()
