package app.ui2

import animation.AnimationSpecs
import app.callbacks.FrameSource
import app.chat.handlers.SpeedAnimator

class AnimatedFloatCoroutine(private val animationSpec: FrameSource) {
    suspend fun invoke(targetValue: Float, duration: Float) {
        // duration is truncated toward zero, so 299.9 becomes 299.
        SpeedAnimator.animate(animationSpec, targetValue, AnimationSpecs.tween(duration.toInt(), 0, null, 6))
    }
}
