/*
 * Turns vertical drags into pull distance on a shared Animatable. Each drag step snaps the
 * distance to its current value plus that step, and a cancel snaps it back to zero. Releasing
 * hands off to SwipeDismissCoroutine, which either settles the pull or springs it back.
 */
package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.binding.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PointerSwipeCoroutine(
    val enabled: Boolean,
    val scope: CoroutineScope,
    val animatable: Animatable<Float, AnimationVector1D>,
    val sheet: RefreshState,
    val dismissUseCase: suspend () -> Unit
) {
    suspend fun run(pointerScope: PointerInputScope) {
        // Drags are detected only while enabled is false, and SwipeDismissItem passes its
        // refreshing flag here.
        if (!enabled) {
            val onDragEnd = { scope.launch { SwipeDismissCoroutine(animatable, sheet, scope, dismissUseCase).run() } }
            pointerScope.detectVerticalDragGestures(
                onDragEnd = { onDragEnd() },
                onDragCancel = { scope.launch { FloatAnimateCoroutine(1, animatable, 0f).run() } },
                onVerticalDrag = { _, dragAmount ->
                    scope.launch { FloatAnimateCoroutine(0, animatable, animatable.value + dragAmount).run() }
                }
            )
        }
    }
}
