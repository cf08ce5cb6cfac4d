/*
 * Groups six optional ArgumentSink callbacks for media loading, playback, ending, failure and
 * buffering.
 */
package app.ui.binding

data class MediaPlayerAction (
    val onMediaLoaded: ArgumentSink?,
    val onPlayback: ArgumentSink?,
    val onMediaEnded: ArgumentSink?,
    val onFailed: ArgumentSink?,
    val onBuffer: ArgumentSink?,
    val onBufferEnded: ArgumentSink?
)
