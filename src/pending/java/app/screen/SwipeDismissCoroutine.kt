package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.chat.task.BackgroundTaskLambda
import app.ui.binding.AnimationSource
import com.zoho.bm.usecases.MessageUpdateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwipeDismissCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val sheet: AnimationSource,
    val scope: CoroutineScope,
    val dismissUseCase: MessageUpdateLambda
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
        // Only reached after a full pull; expanding flips isExpanded, which stops drag detection
        // in PointerSwipeCoroutine.
        sheet.setExpanded(true)
        scope.launch(Dispatchers.IO, block = BackgroundTaskLambda(dismissUseCase, null, 1))
    }
}
