package app.ui.components

import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

import drawing.DrawingScope

import app.size.Size2

import graphics.Color2
import graphics.EmptyPainter
import app.ui.binding.GradientBrush
import graphics.OutlinePainter
import graphics.PathFactory
import graphics.PathOutline

import shapes.OutlineShape

/**
 * Fills the shape's outline with a gradient. The start and end points are fractions of the draw
 * size.
 */
class ShapeLayerDrawLambda(
    private val startX: Float,
    private val startY: Float,
    private val endX: Float,
    private val endY: Float,
    private val gradientFactory: OutlineShape,
    private val colorStops: ArrayList<Pair<Float, Color2>>
) : Function1<DrawingScope, Unit> {
    override fun invoke(drawScope: DrawingScope) {
        // For example, startX 0.5 on a 200-wide area puts the gradient start at x 100.
        val offset = o_2.e(
            Size2.width(drawScope.size) * startX,
            Size2.height(drawScope.size) * startY
        )
        val offset2 = o_2.e(
            Size2.width(drawScope.size) * endX,
            Size2.height(drawScope.size) * endY
        )
        val outline = gradientFactory.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
        val path = PathFactory.newPath()
        // Each known outline kind is added to the same path. Any other kind leaves the path empty.
        when (outline) {
            is PathOutline -> ChatAdapterUtils.addPathTo(path, outline.path)
            is OutlinePainter -> ChatAdapterUtils.addRoundRectPath(path, outline.roundRect)
            is EmptyPainter -> ChatAdapterUtils.addRectPath(path, outline.rect)
        }
        // Colors and stops are read in the same order, so each stop lines up with its color.
        val colors = colorStops.toTypedArray().map { Color2(it.second.value) }
        val stops = colorStops.toTypedArray().map { it.first }
        ChatAdapterUtils.drawBrushPath(drawScope, path, GradientBrush(colors, stops, offset, offset2, 0), 0f, null, 60)
    }
}
