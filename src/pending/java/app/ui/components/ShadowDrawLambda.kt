package app.ui.components

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

import drawing.DrawingScope
import drawing.StrokeStyle

import geometry.RoundRectShape2
import app.size.Size2

import graphics.PathEffectFactory
import graphics.PathFactory

import app.viewaction.ChatComposables

/**
 * Strokes a rounded-rectangle outline. All lengths and radii are converted with toPx before use.
 */
class ShadowDrawLambda(
    private val strokeWidthPx: Float,
    private val dashLengthPx: Float,
    private val dashGapPx: Float,
    private val isDashEnabled: Boolean,
    private val shadowColor: Long,
    private val cornerTopLeft: Float,
    private val cornerTopRight: Float,
    private val cornerBottomRight: Float,
    private val cornerBottomLeft: Float
) : Function1<DrawingScope, Unit> {
    override fun invoke(drawScope: DrawingScope) {
        val strokePx = drawScope.toPx(strokeWidthPx)
        val dashGap = drawScope.toPx(dashGapPx)
        val dashLen = drawScope.toPx(dashLengthPx)
        // With dashes on, the dash shrinks and the gap grows by the stroke width, so the period
        // stays the same. For example, dash 10, gap 4 and stroke 2 give 8 and 6. The dash never
        // goes below 0. With dashes off, the raw lengths are still applied as a dash pattern.
        val pathEffect = if (isDashEnabled)
            PathEffectFactory.dashPathEffect(floatArrayOf(
                kotlin.math.max(0f, dashLen - strokePx),
                dashGap + strokePx
            ))
        else
            PathEffectFactory.dashPathEffect(floatArrayOf(dashLen, dashGap))
        val strokeCap = if (isDashEnabled) 1 else 0
        val strokeJoin = if (isDashEnabled) 1 else 0
        val stroke = StrokeStyle(strokePx, 1f, strokeCap, strokeJoin, pathEffect)
        // Insetting by half the stroke keeps the whole line inside the bounds. For example, a
        // 100-wide area with a 4 px stroke runs from 2 to 98.
        val halfStroke = strokePx / 2f
        val right = Size2.width(drawScope.size) - halfStroke
        val bottom = Size2.height(drawScope.size) - halfStroke
        val path = PathFactory.newPath()
        // Each corner gets equal x and y radii.
        val r1 = ChatComposables.cornerRadius(drawScope.toPx(cornerTopLeft), drawScope.toPx(cornerTopLeft))
        val r2 = ChatComposables.cornerRadius(drawScope.toPx(cornerTopRight), drawScope.toPx(cornerTopRight))
        val r3 = ChatComposables.cornerRadius(drawScope.toPx(cornerBottomRight), drawScope.toPx(cornerBottomRight))
        val r4 = ChatComposables.cornerRadius(drawScope.toPx(cornerBottomLeft), drawScope.toPx(cornerBottomLeft))
        ChatAdapterUtils.addRoundRectPath(path, RoundRectShape2(halfStroke, halfStroke, right, bottom, r1, r2, r3, r4))
        ChatAdapterUtils.drawColorPath(drawScope, path, shadowColor, 0f, stroke, 52)
    }
}
