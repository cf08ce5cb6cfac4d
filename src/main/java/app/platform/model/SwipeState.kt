/*
 * Holds swipe state as Compose state objects, a mutable menu width and an animatable offset, both
 * starting at 0.
 */
package app.platform.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

data class SwipeState(
    val menuWidth: MutableFloatState = mutableFloatStateOf(0f),
    val offset: Animatable<Float, AnimationVector1D> = Animatable(0f)
) {
    /**
     * Prints the two state holders under the ZPSwipeState label.
     */
    override fun toString(): String {
        return "ZPSwipeState(menuWidth=$menuWidth, offset=$offset)"
    }
}
