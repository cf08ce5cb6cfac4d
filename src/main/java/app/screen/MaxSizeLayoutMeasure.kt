/*
 * Compose measure block that caps a child's size at fixed pixel limits on both axes while staying
 * inside the incoming constraints, then places the child at the origin.
 */
package app.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MaxSizeLayoutMeasure(val maxHeight: Int, val maxWidth: Int) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): MeasureResult {
        var measuredWidth = minOf(p3.maxWidth, maxWidth)
        var measuredHeight = minOf(p3.maxHeight, maxHeight)

        if (measuredHeight < p3.minHeight) {
            measuredHeight = p3.minHeight
        }
        // The limit is clamped into the allowed range: with constraints 0..1000 and a limit of
        // 800, height is 800; with a limit of 1200, it is 1000.
        val height = when (p3.maxHeight > measuredHeight) {
            true -> measuredHeight
            false -> p3.maxHeight
        }

        if (measuredWidth < p3.minWidth) {
            measuredWidth = p3.minWidth
        }
        val width = when (p3.maxWidth > measuredWidth) {
            true -> measuredWidth
            false -> p3.maxWidth
        }

        // Only the max bounds are narrowed, and the child's min constraints pass through
        // unchanged.
        val placeable = p2.measure(p3.copy(maxWidth = width, maxHeight = height))
        return p1.layout(placeable.width, placeable.height, mapOf(), { placeable.placeRelative(0, 0) })
    }
}
