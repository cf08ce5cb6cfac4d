package ui.events

/**
 * A media player's playback position as an action handler carries it: the position and the duration in
 * milliseconds (from pollVideoProgress's onPlayback).
 */
data class PlaybackProgress(val position: Int, val duration: Int) : ActionType()
