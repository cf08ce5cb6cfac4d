package ui.events

/**
 * The kind of event an action handler ([ZPActionHandler.type]) is fired for.
 */
sealed class ActionType
