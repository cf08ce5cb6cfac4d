package ui.events

/** A media player's buffering start as an action handler carries it (written from its caller, MediaInfoListener). */
object BufferActionKey : ActionType()
