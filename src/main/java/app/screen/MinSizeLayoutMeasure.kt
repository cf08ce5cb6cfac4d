/*
 * Compose measure block that limits just one axis of a child to maxSize pixels, picked by mode: 0
 * limits height and any other value limits width. Each lambda clamps maxSize into the incoming min
 * and max for its axis, narrows only that max bound, measures the child and places it at the
 * origin with no alignment lines.
 */
package app.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MinSizeLayoutMeasure(val maxSize: Int, val mode: Int) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    /**
     * Example: height constraints 0..1000 and maxSize 400 measure the child with maxHeight 400,
     * while minHeight 600 wins over the cap and gives 600.
     */
    private val minSizeHeight = { layoutScope: MeasureScope, measurable: Measurable, constraints: Constraints ->
        var measuredHeight = minOf(constraints.maxHeight, maxSize)
        if (measuredHeight < constraints.minHeight) {
            measuredHeight = constraints.minHeight
        }
        val height = if (constraints.maxHeight > measuredHeight) measuredHeight else constraints.maxHeight
        val placeable = measurable.measure(constraints.copy(maxHeight = height))
        layoutScope.layout(placeable.width, placeable.height, mapOf(), { placeable.placeRelative(0, 0) })
    }

    private val minSizeWidth = { layoutScope: MeasureScope, measurable: Measurable, constraints: Constraints ->
        var measuredWidth = minOf(constraints.maxWidth, maxSize)
        if (measuredWidth < constraints.minWidth) {
            measuredWidth = constraints.minWidth
        }
        val width = if (constraints.maxWidth > measuredWidth) measuredWidth else constraints.maxWidth
        val placeable = measurable.measure(constraints.copy(maxWidth = width))
        layoutScope.layout(placeable.width, placeable.height, mapOf(), { placeable.placeRelative(0, 0) })
    }

    override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): MeasureResult {
        // Both lambdas capture maxSize when the object is built, so changing the limit needs a new
        // instance.
        return when (mode) {
            0 -> minSizeHeight(p1, p2, p3)
            else -> minSizeWidth(p1, p2, p3)
        }
    }
}
