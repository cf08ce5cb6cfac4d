package ui.events

/**
 * A media player's loaded media as an action handler carries it: the media's duration in milliseconds
 * (from VideoPreparedListener's onMediaLoaded).
 */
data class DurationResult(val duration: Int) : ActionType()
