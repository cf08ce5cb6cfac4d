/*
 * Wraps a ScrollableState as a suspending two-argument function that scrolls by targetValue pixels
 * with a tween lasting duration milliseconds, truncated to Int.
 */
package app.ui2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

class AnimatedFloatCoroutine(private val animationSpec: ScrollableState) : suspend (Float, Float) -> Unit {
    override suspend fun invoke(targetValue: Float, duration: Float) {
        animationSpec.animateScrollBy(targetValue, tween(duration.toInt()))
    }
}
