package app.viewaction

/**
 * A view action addressed to a media player view.
 */
sealed class MediaPlayerAction : ViewAction()
