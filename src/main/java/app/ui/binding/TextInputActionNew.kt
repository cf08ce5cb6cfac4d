/*
 * Pairs the optional argument sinks for a text input's focus changes and text changes.
 */
package app.ui.binding

data class TextInputActionNew(
    val focusChange: ArgumentSink?,
    val textChange: ArgumentSink?
)
