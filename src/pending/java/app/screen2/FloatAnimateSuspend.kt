/*
 * Suspend handler that moves an anchored draggable state toward the position of a target anchor.
 * When that position is NaN it does nothing. Otherwise it takes the current offset (0 when unset)
 * as the start and passes it, the target and the tolerance to a helper.
 */
package app.screen2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import app.ui.util.AnchoredDraggableState
import kotlin.jvm.internal.Ref

class FloatAnimateSuspend(
    val owner: AnchoredDraggableState<Any?>,
    val tolerance: Float
) : suspend (SheetDragScope, ColorScheme, Any?) -> Unit {
    override suspend fun invoke(scope: SheetDragScope, anchors: ColorScheme, targetValue: Any?) {
        val target = anchors.positionOf(targetValue)
        if (!target.isNaN()) {
            // Boxes the start offset so the DatePickerContract callback given below can read and
            // update the same value.
            val filterColors = Ref.FloatRef()
            // An unset (NaN) offset starts the animation from 0.
            val f = if ((owner.yVelocity as MutableFloatState).f().isNaN()) {
                0.0f
            } else {
                (owner.yVelocity as MutableFloatState).f()
            }
            filterColors.element = f
            z.d0_2.a(f, target, tolerance, owner.xTargets as z.r0_2<Float>, DatePickerContract(0, scope, filterColors))
        }
    }
}
