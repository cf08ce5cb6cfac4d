package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * The stencil shimmer's draw block (written from its caller, shimmerPlaceholder, which remembers one per
 * angle, highlight colour and phase, the phase read as it is drawn): a highlight band in the colour, fading out on both sides, swept along
 * the angle (degrees) across the box as the phase runs from 0 to 1.
 */
class ShimmerDrawBlock(
    private val angleDeg: Float,
    private val highlightColor: Long,
    private val phase: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val radians = Math.toRadians(angleDeg.toDouble())
        val dx = cos(radians).toFloat()
        val dy = sin(radians).toFloat()
        // the box's length along the sweep direction; the band is as wide as half of it
        val length = abs(dx) * scope.size.width + abs(dy) * scope.size.height
        val band = length / 4f
        // the band's centre runs from before the box's start to past its end
        val along = (phase.value - 0.5f) * (length + 2 * band)
        val center = Offset(scope.size.width / 2f + dx * along, scope.size.height / 2f + dy * along)
        val highlight = Color(highlightColor.toULong())
        scope.drawRect(
            Brush.linearGradient(
                listOf(Color.Transparent, highlight, Color.Transparent),
                Offset(center.x - dx * band, center.y - dy * band),
                Offset(center.x + dx * band, center.y + dy * band)
            )
        )
    }
}
