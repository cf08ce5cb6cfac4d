package ui.events

/** A media player's buffering start as an action handler carries it (from MediaInfoListener). */
object BufferActionKey : ActionType()
