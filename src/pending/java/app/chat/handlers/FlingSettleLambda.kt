/*
 * Settles a fling: the velocity component along the state's orientation goes to controller.settle,
 * and the returned Float is put back on that axis with zero on the other. The result is that
 * settled offset when the controller's offset sits at or past either ScrollBounds end, and
 * otherwise the incoming velocity unchanged.
 */
package app.chat.handlers

import androidx.compose.foundation.gestures.Orientation
import geometry.Offset
import app.shared.CommonHelpers

class FlingSettleLambda(
    val state: BaseListBinder
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        val velocity = (p1 as Offset).packed
        val controller = state.controller
        val value = when (state.orientation) {
            Orientation.Vertical -> Offset.y(velocity)
            else -> Offset.x(velocity)
        }
        // settle runs on every call, even when its value is then discarded.
        val valueFloat = controller.settle(value) as Float
        val settled = CommonHelpers.offsetOf(
            if (state.orientation == Orientation.Horizontal) valueFloat else 0.0f,
            if (state.orientation == Orientation.Vertical) valueFloat else 0.0f
        )
        val composeOffset = state.controller.offset()
        val descriptor = (state.controller.bounds() as ScrollBounds).min()
        val ref = if (composeOffset >= (state.controller.bounds() as ScrollBounds).max() ||
            composeOffset <= descriptor
        ) settled else velocity
        return Offset(ref)
    }
}
