package ui.events

/** A media player's failure as an action handler carries it (from MediaErrorListener). */
object ErrorActionKey : ActionType()
