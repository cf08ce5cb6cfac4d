package app.ui.components

import android.graphics.Path
import android.graphics.PathMeasure

import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

import drawing.DrawingScope

import geometry.RoundRectShape2
import app.size.Size2

import graphics.PathFactory

import app.viewaction.ChatComposables

/**
 * Draws dots of diameter scale along a rounded-rectangle outline. The outline is inset by half a
 * dot so each dot stays inside the bounds.
 */
class PathDotsDrawLambda(
    private val scale: Float,
    private val dotSpacingPx: Float,
    private val cornerTopLeft: Float,
    private val cornerTopRight: Float,
    private val cornerBottomRight: Float,
    private val cornerBottomLeft: Float,
    private val dotColor: Long
) : Function1<DrawingScope, Unit> {

    override fun invoke(drawScope: DrawingScope) {
        val width = scale.let { drawScope.toPx(it) }
        val spacing = dotSpacingPx.let { drawScope.toPx(it) }

        val left = width / 2f
        val top = width / 2f
        val right = Size2.width(drawScope.size) - width / 2f
        val bottom = Size2.height(drawScope.size) - width / 2f

        val r1 = drawScope.toPx(cornerTopLeft)
        val r2 = drawScope.toPx(cornerTopRight)
        val r3 = drawScope.toPx(cornerBottomRight)
        val r4 = drawScope.toPx(cornerBottomLeft)

        val path = PathFactory.newPath()
        ChatAdapterUtils.addRoundRectPath(
            path,
            RoundRectShape2(
                left, top, right, bottom,
                ChatComposables.cornerRadius(r1, r1),
                ChatComposables.cornerRadius(r2, r2),
                ChatComposables.cornerRadius(r3, r3),
                ChatComposables.cornerRadius(r4, r4)
            )
        )

        // PathMeasure works on an android Path, so the outline is copied into one. It is measured
        // as given, without forcing it closed.
        val pm = PathMeasure()
        val androidPath = Path()
        androidPath.addPath(path.internalPath)
        pm.setPath(androidPath, false)

        // Dots are spread evenly along the outline, one dot width plus the spacing apart.
        val length = pm.length
        // For example, length 300 with dot 4 and spacing 6 gives 30 dots, and the gap is then 300
        // / 30 = 10. Rounding the count down spreads the leftover length evenly. When the outline
        // is shorter than one dot plus spacing, the count is 0 and no dot is drawn.
        val totalDashes = (length / (width + spacing)).toInt()
        val gap = length / totalDashes

        for (i in 0 until totalDashes) {
            val pos = FloatArray(2)
            // Positions where getPosTan fails are skipped. The tangent is not needed.
            if (pm.getPosTan(i * gap, pos, null)) {
                val offset = o_2.e(pos[0], pos[1])
                ChatAdapterUtils.drawDot(drawScope, dotColor, width / 2f, offset, null, 0, 120)
            }
        }
    }
}
