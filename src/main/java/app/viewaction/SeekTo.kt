/*
 * Media player action that carries a player view key and a seek position in milliseconds.
 */
package app.viewaction

internal data class SeekTo(val mediaPlayerViewKey: String, val positionInMillis: Long): MediaPlayerAction()
