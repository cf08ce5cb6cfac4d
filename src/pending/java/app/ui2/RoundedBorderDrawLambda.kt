package app.ui2

import android.graphics.RectF
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.FillStyle
import drawing.StrokeStyle
import graphics.Color2
import androidx.compose.ui.graphics.vector.PathBuilder
import graphics.PathFactory

/**
 * Draws a rounded square: the right edge is left + height, so the box is height wide as well as
 * tall.
 */
class RoundedBorderDrawLambda(
    private val hasBorder: Boolean,
    private val primaryColor: Long,
    private val strokePath: PathBuilder,
    private val borderStyle: CheckboxColors,
    private val strokeWidth: Float,
    private val activeColor: Long,
    private val inactiveColor: Long,
    private val left: Float,
    private val cornerRadius: Float,
    private val top: Float,
    private val height: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // With a border, the shape is filled with primaryColor, then strokePath is stroked in the
        // checkmark colour, and an optional activeColor outline goes last, on top of both.
        if (this.hasBorder) {
            // Rounded rectangle inset by half the stroke width
            val backgroundPath = PathFactory.create()
            // A stroke straddles its path, so insetting by half its width keeps it inside
            // left..left + height. Example: left 0, top 0, height 20, strokeWidth 2 and
            // cornerRadius 4 give edges at 1 and 19 and a top-right corner box spanning x 15..19,
            // y 1..5.
            val halfStroke = this.strokeWidth / 2
            val strokeLeft = this.left + halfStroke
            val topLeftXStart = strokeLeft + this.cornerRadius
            val strokeTop = this.top + halfStroke
            backgroundPath.moveTo(topLeftXStart, strokeTop)
            val rightEdgeX = (this.left + this.height) - halfStroke
            val topRightArcStartInsideX = rightEdgeX - this.cornerRadius
            backgroundPath.lineTo(topRightArcStartInsideX, strokeTop)
            val topRightArcBottomInsideY = strokeTop + this.cornerRadius
            // One RectF per path is reused for all four corners, so it must be set again before
            // each arcTo.
            if (backgroundPath.rect == null) {
                backgroundPath.rect = RectF()
            }
            backgroundPath.rect!!.set(topRightArcStartInsideX, strokeTop, rightEdgeX, topRightArcBottomInsideY)
            val path = backgroundPath.path
            // With forceMoveTo false, arcTo joins the current point to the arc start with a line
            // instead of starting a new contour. With y pointing down, -90 is the top and 0 the
            // right.
            path.arcTo(backgroundPath.rect!!, -90f, 90f, false)
            val bottomEdgeY = (this.top + this.height) - halfStroke
            val bottomRightArcTopInsideY = bottomEdgeY - this.cornerRadius
            backgroundPath.lineTo(rightEdgeX, bottomRightArcTopInsideY)
            if (backgroundPath.rect == null) {
                backgroundPath.rect = RectF()
            }
            backgroundPath.rect!!.set(topRightArcStartInsideX, bottomRightArcTopInsideY, rightEdgeX, bottomEdgeY)
            path.arcTo(backgroundPath.rect!!, 0f, 90f, false)
            backgroundPath.lineTo(topLeftXStart, bottomEdgeY)
            if (backgroundPath.rect == null) {
                backgroundPath.rect = RectF()
            }
            backgroundPath.rect!!.set(strokeLeft, bottomRightArcTopInsideY, topLeftXStart, bottomEdgeY)
            path.arcTo(backgroundPath.rect!!, 90f, 90f, false)
            backgroundPath.lineTo(strokeLeft, topRightArcBottomInsideY)
            if (backgroundPath.rect == null) {
                backgroundPath.rect = RectF()
            }
            backgroundPath.rect!!.set(strokeLeft, strokeTop, topLeftXStart, topRightArcBottomInsideY)
            path.arcTo(backgroundPath.rect!!, 180f, 90f, false)
            // The arcs run top-right, bottom-right, bottom-left, top-left; close() adds the last
            // line back to the starting point.
            backgroundPath.close()
            val fillStyle = FillStyle
            ChatAdapterUtils.drawStyledPath(drawScope, backgroundPath, this.primaryColor, 0.0f, fillStyle, 52)
            val strokeStyle = StrokeStyle(this.strokeWidth, 0.0f, 1, 1, 18)
            ChatAdapterUtils.drawStyledPath(drawScope, this.strokePath, this.borderStyle.checkmarkColor, 0.0f, strokeStyle, 52)
            // Skipped when activeColor is Unspecified; otherwise the same corners and insets are
            // retraced and stroked last, so this outline covers the checkmark-colour stroke.
            if (!Color2.equalsColor(this.activeColor, Color2.Unspecified)) {
                val activeBorderPath = PathFactory.create()
                activeBorderPath.moveTo(topLeftXStart, strokeTop)
                activeBorderPath.lineTo(topRightArcStartInsideX, strokeTop)
                if (activeBorderPath.rect == null) {
                    activeBorderPath.rect = RectF()
                }
                activeBorderPath.rect!!.set(topRightArcStartInsideX, strokeTop, rightEdgeX, topRightArcBottomInsideY)
                val activePath = activeBorderPath.path
                activePath.arcTo(activeBorderPath.rect!!, -90f, 90f, false)
                activeBorderPath.lineTo(rightEdgeX, bottomRightArcTopInsideY)
                if (activeBorderPath.rect == null) {
                    activeBorderPath.rect = RectF()
                }
                activeBorderPath.rect!!.set(topRightArcStartInsideX, bottomRightArcTopInsideY, rightEdgeX, bottomEdgeY)
                activePath.arcTo(activeBorderPath.rect!!, 0f, 90f, false)
                activeBorderPath.lineTo(topLeftXStart, bottomEdgeY)
                if (activeBorderPath.rect == null) {
                    activeBorderPath.rect = RectF()
                }
                activeBorderPath.rect!!.set(strokeLeft, bottomRightArcTopInsideY, topLeftXStart, bottomEdgeY)
                activePath.arcTo(activeBorderPath.rect!!, 90f, 90f, false)
                activeBorderPath.lineTo(strokeLeft, topRightArcBottomInsideY)
                if (activeBorderPath.rect == null) {
                    activeBorderPath.rect = RectF()
                }
                activeBorderPath.rect!!.set(strokeLeft, strokeTop, topLeftXStart, topRightArcBottomInsideY)
                activePath.arcTo(activeBorderPath.rect!!, 180f, 90f, false)
                activeBorderPath.close()
                val activeStrokeStyle = StrokeStyle(strokeWidth, 0.0f, 1, 1, 18)
                ChatAdapterUtils.drawStyledPath(drawScope, activeBorderPath, activeColor, 0.0f, activeStrokeStyle, 52)
            }
        } else {
            // Draws the inactive border
            val roundedRectPath = PathFactory.create()
            // Without a border nothing is filled; only the outline is stroked in inactiveColor,
            // and primaryColor, strokePath and activeColor go unused.
            val halfStroke = strokeWidth / 2
            val strokeLeft = left + halfStroke
            val topLeftXStart = strokeLeft + cornerRadius
            val strokeTop = top + halfStroke
            roundedRectPath.moveTo(topLeftXStart, strokeTop)

            val rightEdgeX = left + height - halfStroke
            val topRightArcStartInsideX = rightEdgeX - cornerRadius
            roundedRectPath.lineTo(topRightArcStartInsideX, strokeTop)

            val topRightArcBottomInsideY = strokeTop + cornerRadius
            if (roundedRectPath.rect == null) {
                roundedRectPath.rect = RectF()
            }
            roundedRectPath.rect!!.set(topRightArcStartInsideX, strokeTop, rightEdgeX, topRightArcBottomInsideY)

            val path = roundedRectPath.path
            path.arcTo(roundedRectPath.rect!!, -90f, 90f, false)
            val bottomEdgeY = top + height - halfStroke
            val bottomRightArcTopInsideY = bottomEdgeY - cornerRadius

            roundedRectPath.lineTo(rightEdgeX, bottomRightArcTopInsideY)
            if (roundedRectPath.rect == null) {
                roundedRectPath.rect = RectF()
            }
            roundedRectPath.rect!!.set(topRightArcStartInsideX, bottomRightArcTopInsideY, rightEdgeX, bottomEdgeY)

            path.arcTo(roundedRectPath.rect!!, 0f, 90f, false)
            roundedRectPath.lineTo(topLeftXStart, bottomEdgeY)
            if (roundedRectPath.rect == null) {
                roundedRectPath.rect = RectF()
            }
            roundedRectPath.rect!!.set(strokeLeft, bottomRightArcTopInsideY, topLeftXStart, bottomEdgeY)

            path.arcTo(roundedRectPath.rect!!, 90f, 90f, false)
            roundedRectPath.lineTo(strokeLeft, topRightArcBottomInsideY)
            if (roundedRectPath.rect == null) {
                roundedRectPath.rect = RectF()
            }
            roundedRectPath.rect!!.set(strokeLeft, strokeTop, topLeftXStart, topRightArcBottomInsideY)

            path.arcTo(roundedRectPath.rect!!, 180f, 90f, false)
            roundedRectPath.close()

            // Style defining a stroke
            val strokeStyle = StrokeStyle(strokeWidth, 0f, 1, 1, 18)
            ChatAdapterUtils.drawStyledPath(drawScope, roundedRectPath, inactiveColor, 0f, strokeStyle, 52)
        }
    }
}
