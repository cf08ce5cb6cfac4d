/*
 * Layer transform keyed on a signed offset: zero or positive restores full scale, full alpha and
 * no shift, while a negative one shrinks, fades and translates the item; reverse picks X and width
 * over Y and height.
 */
package app.ui.lazylist

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

/**
 * Graphics layer transform for an item moved by the given offset; offsets of zero or more reset it.
 */
internal class GraphicsLayerSlideLambda(
    private val offset: Float,
    private val reverse: Boolean,
    private val maxOffset: Float,
    private val scaleDelta: Float,
    private val alphaDelta: Float,
    private val sizeFactor: Float,
    private val moveFactor: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val currentOffset = offset
        val isVertical = reverse
        if (currentOffset >= 0f) {
            scope.scaleX = 1f
            scope.scaleY = 1f
            scope.alpha = 1f
            if (isVertical) {
                scope.translationX = 0f
            } else {
                scope.translationY = 0f
            }
        } else {
            val absOffset = abs(currentOffset)
            // Scale and alpha use the offset capped at maxOffset; e.g. offset -0.5, scaleDelta 0.2
            // and alphaDelta 0.4 give scale 0.9 and alpha 0.8.
            val coerced = absOffset.coerceAtMost(maxOffset)
            val scale = 1f - (scaleDelta * coerced)
            scope.scaleX = scale
            scope.scaleY = scale
            scope.alpha = 1f - (alphaDelta * coerced)
            val sizeArg = scope.density * sizeFactor
            val moveArg = scope.density * moveFactor
            val extent = if (isVertical) scope.size.width else scope.size.height
            // The first term uses the uncapped offset, so the shift keeps growing past maxOffset
            // while the size correction stops.
            val lambdaValue = -(((extent + moveArg) * absOffset) - (coerced * sizeArg))
            if (isVertical) {
                scope.translationX = lambdaValue
            } else {
                scope.translationY = lambdaValue
            }
        }
    }
}
