package ui.events

/** A media player's buffering end as an action handler carries it (from MediaInfoListener). */
object BufferEndedActionKey : ActionType()
