package app.ui.lazylist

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
) : Function1<o0.V_2, Unit> {
    override fun invoke(scope: o0.V_2) {
        val currentOffset = offset
        val isVertical = reverse
        // A zero or positive offset resets to identity: scale 1, alpha 1, and no translation on
        // the chosen axis.
        if (currentOffset >= 0f) {
            scope.g(1f)
            scope.h(1f)
            scope.b(1f)
            if (isVertical) {
                scope.n(0f)
            } else {
                scope.p(0f)
            }
        } else {
            val absOffset = abs(currentOffset)
            // Scale and alpha use the offset capped at maxOffset, while the translation also uses
            // the uncapped offset.
            val coerced = absOffset.coerceAtMost(maxOffset)
            val scale = 1f - (scaleDelta * coerced)
            scope.g(scale)
            scope.h(scale)
            scope.b(1f - (alphaDelta * coerced))
            val sizeArg = scope.s.a() * sizeFactor
            val moveArg = scope.s.a() * moveFactor
            val extent = if (isVertical) n0.f_2.d(scope.r) else n0.f_2.b(scope.r)
            // For example, extent 100, moveArg 0, offset -0.5, maxOffset 1 and sizeArg 10 give
            // -(100 * 0.5 - 0.5 * 10) = -45.
            val lambdaValue = -(((extent + moveArg) * absOffset) - (coerced * sizeArg))
            if (isVertical) {
                scope.n(lambdaValue)
            } else {
                scope.p(lambdaValue)
            }
        }
    }
}
