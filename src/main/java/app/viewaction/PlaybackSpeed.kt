/*
 * Media player action that carries a player view key and a float playback speed.
 */
package app.viewaction

internal data class PlaybackSpeed(val mediaPlayerViewKey: String, val speed: Float): MediaPlayerAction()
