package app.screen2

import androidx.compose.runtime.FloatState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Variant 0 gives the vertical offset of the panel, the other variant resolves the panel's value
class OffsetLambda(
    val state: PanelState,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // The argument is ignored. x is always 0 and y is rounded to the nearest integer, e.g.
            // 12.6 becomes 13.
            0 -> IntOffset(0, (state.offsetHolder.offset as FloatState).floatValue.roundToInt())
            else -> state.anchoredState.valueFor(PanelValue.Initial)
        }
    }
}
