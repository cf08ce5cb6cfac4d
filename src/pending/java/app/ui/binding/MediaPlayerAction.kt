package app.ui.binding

/**
 * Each player event callback may be null.
 */
data class MediaPlayerAction (
    val onMediaLoaded: ActionCallbackLite?,
    val onPlayback: ActionCallbackLite?,
    val onMediaEnded: ActionCallbackLite?,
    val onFailed: ActionCallbackLite?,
    val onBuffer: ActionCallbackLite?,
    val onBufferEnded: ActionCallbackLite?
)
