/*
 * Draws a ring of evenly spaced filled circles along a rounded-rectangle outline inside the draw
 * area. The outline is built as a Compose path and then copied into an Android path so that
 * PathMeasure can walk it. Each dot is placed at a measured distance along that path.
 */
package app.ui.components

import android.graphics.Path
import android.graphics.PathMeasure

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class PathDotsDrawLambda(
    private val scale: Float,
    private val dotSpacingPx: Float,
    private val cornerTopLeft: Float,
    private val cornerTopRight: Float,
    private val cornerBottomRight: Float,
    private val cornerBottomLeft: Float,
    private val dotColor: Color
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        // scale is read as the dot diameter in dp, and the outline is inset by half of it so that
        // the dots stay within the bounds.
        val width = scale.let { with(drawScope) { it.dp.toPx() } }
        val spacing = dotSpacingPx.let { with(drawScope) { it.dp.toPx() } }

        val left = width / 2f
        val top = width / 2f
        val right = drawScope.size.width - width / 2f
        val bottom = drawScope.size.height - width / 2f

        val r1 = with(drawScope) { cornerTopLeft.dp.toPx() }
        val r2 = with(drawScope) { cornerTopRight.dp.toPx() }
        val r3 = with(drawScope) { cornerBottomRight.dp.toPx() }
        val r4 = with(drawScope) { cornerBottomLeft.dp.toPx() }

        val path = androidx.compose.ui.graphics.Path()
        path.addRoundRect(
            RoundRect(
                left, top, right, bottom,
                CornerRadius(r1, r1),
                CornerRadius(r2, r2),
                CornerRadius(r3, r3),
                CornerRadius(r4, r4)
            )
        )

        val pm = PathMeasure()
        val androidPath = Path()
        androidPath.addPath(path.asAndroidPath())
        pm.setPath(androidPath, false)

        // Dots are spread evenly along the outline, one dot width plus the spacing apart.
        val length = pm.length
        // For a 205 px outline with 4 px dots and 6 px spacing, 20 dots fit and gap becomes 10.25
        // px, which spreads the remainder. An outline shorter than one step gives no dots at all.
        val totalDashes = (length / (width + spacing)).toInt()
        val gap = length / totalDashes

        for (i in 0 until totalDashes) {
            val pos = FloatArray(2)
            // getPosTan fills pos with the x and y at that distance, and a false return skips the
            // dot.
            if (pm.getPosTan(i * gap, pos, null)) {
                val offset = Offset(pos[0], pos[1])
                drawScope.drawCircle(dotColor, width / 2f, offset)
            }
        }
    }
}
