package app.ui.lazylist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import kotlin.math.roundToInt

/**
 * An overlap list entry's layout by a percentage of its size: the entry takes up its size less
 * [fraction] of it along [direction] and draws at its start, so the next entry overlaps that fraction.
 */
class PercentOverlapLayout(
    private val direction: ZPDirection,
    private val fraction: Float
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val keep = (1f - fraction.coerceIn(0f, 1f))
        val width = if (direction == ZPDirection.horizontal) (placeable.width * keep).roundToInt() else placeable.width
        val height = if (direction == ZPDirection.horizontal) placeable.height else (placeable.height * keep).roundToInt()
        return scope.layout(width, height) { placeable.place(0, 0) }
    }
}
