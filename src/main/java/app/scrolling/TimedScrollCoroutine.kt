package app.scrolling

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy

/**
 * A scroll by an offset (StateChangeCoroutine's ScrollBy): kind 0 scrolls at once, kind 1 animates
 * over the given duration in milliseconds.
 */
class TimedScrollCoroutine(private val store: ScrollableState, private val kind: Int) {
    suspend fun invoke(offset: Float, duration: Int = 0) {
        when (kind) {
            0 -> store.scrollBy(offset)
            else -> store.animateScrollBy(offset, tween(duration))
        }
    }
}
