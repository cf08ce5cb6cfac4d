package app.ui.lazylist

import app.platform.model.SwipeState
import kotlinx.coroutines.CoroutineScope

/** Animates the swipe offset of [state] back to zero; [kind] tells apart the places that launch it. */
class AnimateResetSuspendLambda(
    private val state: SwipeState,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both kinds run the same reset to 0f. kind only tells launch sites apart.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> state.offset.animateTo(0f)
            else -> state.offset.animateTo(0f)
        }
    }
}
