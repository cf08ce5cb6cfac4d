/*
 * Each instance returns one of three values chosen by kind. Kind 0 casts its argument to a
 * NavBackStackEntry and returns its id. Kind 1 builds a fade-in that starts at alpha 0. Any other
 * kind builds a fade-out. The companion shares one instance for each role.
 */
package app.compose

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

// Selects an entry's id, or builds the default fade-in / fade-out transitions.
class AnimationSpecLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as NavBackStackEntry).id
            // Both fades use a 700 ms tween with no delay, so enter and exit take the same time.
            1 -> return fadeIn(animationSpec = tween(700, 0), initialAlpha = 0.0f)
            else -> return fadeOut(animationSpec = tween(700, 0))
        }
    }

    companion object {
        @JvmField
        val idSelector = AnimationSpecLambda(1, 0)

        @JvmField
        val fadeInEnter = AnimationSpecLambda(1, 1)

        @JvmField
        val fadeOutExit = AnimationSpecLambda(1, 2)
    }
}
