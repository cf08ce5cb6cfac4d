/*
 * Appends to the given path a closed shape whose top and bottom edges bow inward by radius while
 * both sides stay straight.
 */
package app.ui.lazylist

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * Wave path generator lambda.
 */
internal class WavePathLambda(private val radius: Float) : Function3<Path, Size, LayoutDirection, Unit> {
    override fun invoke(target: Path, size: Size, layoutDirection: LayoutDirection) {
        val width = size.width
        val height = size.height
        val path = target
        path.moveTo(0f, 0f)
        // Controls at 30% and 70% of the width keep the curve symmetric; a negative radius would
        // bow it outward.
        path.cubicTo(
            width * 0.3f, radius,
            width * 0.7f, radius,
            width, 0f
        )
        path.lineTo(width, height)
        path.cubicTo(
            width * 0.7f, height - radius,
            width * 0.3f, height - radius,
            0f, height
        )
        path.close()
    }
}
