/*
 * Media player action that carries only the key of the player to stop.
 */
package app.viewaction

internal data class StopMedia(val mediaPlayerViewKey: String): MediaPlayerAction()
