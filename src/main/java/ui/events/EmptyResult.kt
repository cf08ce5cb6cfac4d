package ui.events

/** An event that carries no value (written from its caller: a media player's onMediaEnded). */
object EmptyResult : ActionType()
