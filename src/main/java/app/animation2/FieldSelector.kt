package app.animation2

import androidx.compose.animation.core.Animatable

/**
 * Selects an animatable field (enter/exit) from the controller.
 */
internal class FieldSelector(private val animator: BaseListBinder, private val which: Int) :
    () -> Animatable<*, *> {
    /**
     * Only 0 selects startValue; every other value, not just 1, selects endValue.
     */
    override fun invoke(): Animatable<*, *> = when (which) {
        0 -> animator.startValue
        else -> animator.endValue
    }
}
