package ui.events

/** An event that carries no value (a media player's onMediaEnded). */
object EmptyResult : ActionType()
