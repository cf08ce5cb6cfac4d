/*
 * Handles one scroll binding for a scroll container. A ScrollToTarget or ScrollByTarget receives a
 * key built from the view key and the item key, plus an immediate and an animated callback that
 * both act on the ScrollState. Any other binding type is ignored.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.animateScrollBy
import app.screen.ZPViewGenerationData
import app.viewaction.Binding
import app.viewaction.ScrollToTarget
import app.viewaction.ScrollByTarget

internal class ScrollTargetSuspend(
    private val frameSource: ScrollState,
    private val zpItem: ZPViewGenerationData,
    private val scrollViewKey: String
) :
    suspend (Binding) -> Unit {
    override suspend operator fun invoke(binding: Binding) {
        if (binding is ScrollToTarget) {
            // The key is plain concatenation, so a view key "list" and an item key "row1" give
            // "listrow1"; the binding decides whether the request is meant for this container.
            val key = this.scrollViewKey + zpItem.zpItem.key


            // The animated callback converts the duration with toInt() and uses it as the tween
            // length in milliseconds.
            binding.onScrollToOffset(
                key,
                { this.frameSource.scrollTo(it) },
                { value, duration -> this.frameSource.animateScrollTo(value, tween(duration.toInt())) }
            )
        } else if (binding is ScrollByTarget) {
            val key = this.scrollViewKey + zpItem.zpItem.key

            // An animated scroll by a delta is delegated to AnimatedFloatCoroutine, which wraps
            // the same ScrollState.
            binding.onScrollBy(
                key,
                { this.frameSource.scrollBy(it) },
                AnimatedFloatCoroutine(this.frameSource)
            )
        }
    }
}
