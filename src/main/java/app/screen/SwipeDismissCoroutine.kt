package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.ui.binding.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwipeDismissCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val sheet: RefreshState,
    val scope: CoroutineScope,
    val dismissUseCase: suspend () -> Unit
) {
    suspend fun run() {
        // Same 120 threshold that SwipeDismissItem treats as a full pull; anything at or past it
        // settles at exactly 120.
        if (animatable.value >= 120f) {
            animatable.animateTo(120f, tween(200)) // final position
        } else {
            // Not pulled far enough: spring back and stop
            animatable.animateTo(0f, tween(300))
            return
        }
        // Only reached after a full pull; setting the refreshing flag stops drag detection
        // in PointerSwipeCoroutine.
        sheet.setFlag(true)
        scope.launch(Dispatchers.IO) { dismissUseCase() }
    }
}
