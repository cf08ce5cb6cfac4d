package ui.events

/** A media player's failure as an action handler carries it (written from its caller, MediaErrorListener). */
object ErrorActionKey : ActionType()
