/*
 * Snaps a swipe offset straight to a target without animating, after clamping the target to the
 * menu width on one side of zero.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope

import app.platform.model.SwipeState

class OffsetAnimationLambda(
    private val swipeState: SwipeState,
    private val target: Float,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Mode 0 keeps the offset within [0, width]; otherwise within [-width, 0].
            0 -> {
                val clamped = target.coerceIn(0f, swipeState.menuWidth.value)
                // For example, with a menu width of 120, a target of 150 snaps to 120 and a target
                // of -30 snaps to 0.
                swipeState.offset.snapTo(clamped)
            }
            else -> {
                val clamped = target.coerceIn(-swipeState.menuWidth.value, 0f)
                swipeState.offset.snapTo(clamped)
            }
        }
    }
}
