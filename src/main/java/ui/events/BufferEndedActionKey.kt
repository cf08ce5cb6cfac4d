package ui.events

/** A media player's buffering end as an action handler carries it (written from its caller, MediaInfoListener). */
object BufferEndedActionKey : ActionType()
