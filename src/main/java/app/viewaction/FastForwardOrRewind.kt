/*
 * Media player action that carries a player view key and an interval in milliseconds.
 */
package app.viewaction

internal data class FastForwardOrRewind(val mediaPlayerViewKey: String, val intervalInMillis: Long): MediaPlayerAction()
