package app.action2

/**
 * A highlight range as positions in the full session text, not the chunk.
 */
data class TtsHighlightEvent(
    val id: String,
    val charStart: Int,
    val charEnd: Int
)
