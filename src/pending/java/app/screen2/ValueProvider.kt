/*
 * Reads values from an anchored draggable state, with kind choosing which: 0 the current anchors,
 * 1 the anchors paired with the current value, and any other kind a resolved target value.
 */
package app.screen2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import app.ui.util.AnchoredDraggableState
import kotlin.jvm.internal.Lambda

class ValueProvider(
    val owner: AnchoredDraggableState<Any?>,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (owner.anchorState as W.n0_2<*>).value as ColorScheme?
        1 -> {
            val scheme = (owner.anchorState as W.n0_2<*>).value as ColorScheme?
            Pair(scheme, (owner.xVelocity as W.I_2<*>).value)
        }
        else -> {
            var value = (owner.ySpring as W.n0_2<*>).value
            // With no stored value, the target comes from the nearest anchor to the current
            // offset. When the offset is NaN (unset), the yOffset value is used directly.
            if (value == null) {
                val offset = (owner.yVelocity as MutableFloatState).f()
                val offsetIsNaN = offset.isNaN()
                val fallback = owner.yOffset as W.n0_2<*>
                value = if (!offsetIsNaN) {
                    // Passes zero velocity and the yOffset value as the default when no anchor
                    // matches.
                    owner.findNearestAnchorFromOffset(offset, 0.0f, fallback.value)
                } else {
                    fallback.value
                }
            }
            value
        }
    }
}
