package app.ui.lazylist

import androidx.compose.ui.unit.LayoutDirection

/**
 * Wave path generator lambda.
 */
internal class WavePathLambda(private val radius: Float) : Function3<o0.O_2, n0.f_2, LayoutDirection, Unit> {
    override fun invoke(target: o0.O_2, size: n0.f_2, layoutDirection: LayoutDirection) {
        val packedValue = size.a
        val width = n0.f_2.d(packedValue)
        val height = n0.f_2.b(packedValue)
        val path = target as o0.i_2
        // The top edge runs from (0,0) to (width,0) with control points at 30% and 70% of the
        // width, both at y = radius.
        path.e(0f, 0f)
        path.a.cubicTo(
            width * 0.3f, radius,
            width * 0.7f, radius,
            width, 0f
        )
        path.d(width, height)
        // This mirrors the top edge, with controls at height - radius, and runs back to (0,
        // height).
        path.a.cubicTo(
            width * 0.7f, height - radius,
            width * 0.3f, height - radius,
            0f, height
        )
        path.b()
    }
}
