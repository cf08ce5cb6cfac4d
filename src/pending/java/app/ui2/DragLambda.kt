/*
 * Drag callback that divides each drag amount by density and multiplies it by a factor read from
 * the scroll state. It then launches an OffsetAnimationCoroutine with that translation in the
 * captured scope, one launch per drag event. The pointer change is ignored.
 */
package app.ui2

import kotlinx.coroutines.launch
import app.screen2.OffsetAnimationCoroutine

class DragLambda(
    val density: Float,
    val scrollState: A.R0_2,
    val scope: R8.f_2
) : (androidx.compose.ui.input.pointer.t, Float) -> Unit {
    override operator fun invoke(change: androidx.compose.ui.input.pointer.t, dragAmount: Float) {
        val dpAmount = dragAmount / density
        val translation = dpAmount * scrollState.d.f()

        val block = OffsetAnimationCoroutine(scrollState, translation, null, 1)
        scope.launch(block = block)
    }
}
