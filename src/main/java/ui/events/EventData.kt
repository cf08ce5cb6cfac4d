package ui.events

/**
 * A text input's debounced text change as an action handler carries it: the text (null sent as
 * empty) and the input's flag as it stood when the change went out (from
 * TextChangeCollector).
 */
data class EventData(val text: String, val state: Boolean) : ActionType()
