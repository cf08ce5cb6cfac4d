package ui.events

/**
 * An event reported by a map or other native view item (clicks, state, errors, native calls).
 */
sealed class MapEvent : ActionType()
