/*
 * Draws a rounded indicator bar that is LayoutDefaults.minimumSize thick in pixels, with a corner
 * radius of half that thickness. When filled is true, the bar stands at the right edge, with
 * offset as its top and position as its height. Otherwise it lies on the bottom edge, with offset
 * as its left and position as its width.
 */
package app.ui2

import app.shared.Sizes
import com.squareup.wire.o_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.FillStyle
import app.size.Size2
import androidx.compose.runtime.State
import shapes.CornerRadii

class IndicatorDrawLambda(
    val filled: Boolean,
    val offset: Float,
    val position: Float,
    val color: Long,
    val alpha: State<Float>
) : Function1<DrawScope, Unit> {

    init {
        LayoutDefaults.minimumSize
    }

    override fun invoke(d: DrawScope) {
        val minimumSize = LayoutDefaults.minimumSize
        val fill = FillStyle.INSTANCE
        val alpha = this.alpha
        val position = this.position
        val offset = this.offset
        if (this.filled) {
            // Bar along the right edge
            val topLeft = o_2.e(Size2.width(d.size) - d.toPx(minimumSize), offset)
            // With a 300 px wide canvas and a 4 px thickness, the bar starts at x = 296, is 4 px
            // wide and has a 2 px radius.
            val size = Sizes.of(d.toPx(minimumSize), position)
            val radius = d.toPx(minimumSize) / 2
            val cornerRadius = CornerRadii.of(radius, radius)
            // Read inside the draw call rather than at construction, so each draw uses the current
            // alpha.
            val alphaValue = alpha.value
            d.drawRoundRect(this.color, topLeft, size, cornerRadius, fill, alphaValue, null, 3)
        } else {
            // Bar along the bottom edge
            val topLeft = o_2.e(offset, Size2.height(d.size) - d.toPx(minimumSize))
            val size = Sizes.of(position, d.toPx(minimumSize))
            val radius = d.toPx(minimumSize) / 2
            val cornerRadius = CornerRadii.of(radius, radius)
            val alphaValue = alpha.value
            d.drawRoundRect(this.color, topLeft, size, cornerRadius, fill, alphaValue, null, 3)
        }
    }
}
