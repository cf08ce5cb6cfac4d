/*
 * Draws a rounded square into a DrawScope, starting at left and top and sized height on each side.
 * With hasBorder, it fills the square with primaryColor, strokes the supplied strokePath in the
 * colour taken from borderStyle, and, when activeColor is set, strokes the square's outline in
 * activeColor. Without hasBorder, only the outline is stroked, in inactiveColor. Each branch
 * rebuilds the same outline from the same corner math, and the active outline is a third copy, so
 * any geometry change has to be made in all three places.
 */
package app.ui2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class RoundedBorderDrawLambda(
    private val hasBorder: Boolean,
    private val primaryColor: Color,
    private val strokePath: Path,
    private val borderStyle: CheckboxColors,
    private val strokeWidth: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val left: Float,
    private val cornerRadius: Float,
    private val top: Float,
    private val height: Float,
) : Function1<DrawScope, Unit> {
    /**
     * Builds new Path objects on every call, so the shapes always follow the current field values
     * and no path state carries over between draws.
     */
    override fun invoke(drawScope: DrawScope) {
        if (this.hasBorder) {
            // Rounded rectangle inset by half the stroke width
            val backgroundPath = Path()
            // A stroke is centred on its path, so moving each edge in by half the stroke width
            // keeps the painted line inside left..left+height and top..top+height.
            val halfStroke = this.strokeWidth / 2
            val strokeLeft = this.left + halfStroke
            val topLeftXStart = strokeLeft + this.cornerRadius
            val strokeTop = this.top + halfStroke
            backgroundPath.moveTo(topLeftXStart, strokeTop)
            // The right edge comes from height, not a separate width, so the shape is always
            // square; for example left 0, top 0, height 20, strokeWidth 2 and cornerRadius 4 give
            // x and y from 1 to 19, and a top-right box of Rect(15, 1, 19, 5).
            val rightEdgeX = (this.left + this.height) - halfStroke
            val topRightArcStartInsideX = rightEdgeX - this.cornerRadius
            backgroundPath.lineTo(topRightArcStartInsideX, strokeTop)
            val topRightArcBottomInsideY = strokeTop + this.cornerRadius
            // Each corner's arc box is set before its arcTo.
            var backgroundPathCorner = Rect(topRightArcStartInsideX, strokeTop, rightEdgeX, topRightArcBottomInsideY)
            val path = backgroundPath
            // Angles run clockwise on screen because y grows downward. Starting at -90, the top of
            // the box, and sweeping 90 reaches its right side; the later arcs start at 0, 90 and
            // 180 for the bottom-right, bottom-left and top-left corners in that order. With
            // forceMoveTo false, each arc is joined to the previous point by a line instead of
            // starting a new contour.
            path.arcTo(backgroundPathCorner, -90f, 90f, false)
            val bottomEdgeY = (this.top + this.height) - halfStroke
            val bottomRightArcTopInsideY = bottomEdgeY - this.cornerRadius
            backgroundPath.lineTo(rightEdgeX, bottomRightArcTopInsideY)
            backgroundPathCorner = Rect(topRightArcStartInsideX, bottomRightArcTopInsideY, rightEdgeX, bottomEdgeY)
            path.arcTo(backgroundPathCorner, 0f, 90f, false)
            backgroundPath.lineTo(topLeftXStart, bottomEdgeY)
            backgroundPathCorner = Rect(strokeLeft, bottomRightArcTopInsideY, topLeftXStart, bottomEdgeY)
            path.arcTo(backgroundPathCorner, 90f, 90f, false)
            backgroundPath.lineTo(strokeLeft, topRightArcBottomInsideY)
            backgroundPathCorner = Rect(strokeLeft, strokeTop, topLeftXStart, topRightArcBottomInsideY)
            path.arcTo(backgroundPathCorner, 180f, 90f, false)
            backgroundPath.close()
            // The fill goes first so that the strokes drawn after it paint over it rather than
            // being covered.
            drawScope.drawPath(backgroundPath, this.primaryColor, style = Fill)
            val strokeStyle = Stroke(this.strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
            // strokePath comes from the caller and is drawn with round caps and joins; its colour
            // is borderStyle.checkmarkColor converted to a ULong and wrapped again as a Color.
            drawScope.drawPath(this.strokePath, Color(this.borderStyle.checkmarkColor.toULong()), style = strokeStyle)
            // Color.Unspecified turns this outline off, so a bordered box can show only its fill
            // and strokePath.
            if (this.activeColor != Color.Unspecified) {
                val activeBorderPath = Path()
                activeBorderPath.moveTo(topLeftXStart, strokeTop)
                activeBorderPath.lineTo(topRightArcStartInsideX, strokeTop)
                var activeBorderPathCorner = Rect(topRightArcStartInsideX, strokeTop, rightEdgeX, topRightArcBottomInsideY)
                val activePath = activeBorderPath
                activePath.arcTo(activeBorderPathCorner, -90f, 90f, false)
                activeBorderPath.lineTo(rightEdgeX, bottomRightArcTopInsideY)
                activeBorderPathCorner = Rect(topRightArcStartInsideX, bottomRightArcTopInsideY, rightEdgeX, bottomEdgeY)
                activePath.arcTo(activeBorderPathCorner, 0f, 90f, false)
                activeBorderPath.lineTo(topLeftXStart, bottomEdgeY)
                activeBorderPathCorner = Rect(strokeLeft, bottomRightArcTopInsideY, topLeftXStart, bottomEdgeY)
                activePath.arcTo(activeBorderPathCorner, 90f, 90f, false)
                activeBorderPath.lineTo(strokeLeft, topRightArcBottomInsideY)
                activeBorderPathCorner = Rect(strokeLeft, strokeTop, topLeftXStart, topRightArcBottomInsideY)
                activePath.arcTo(activeBorderPathCorner, 180f, 90f, false)
                activeBorderPath.close()
                val activeStrokeStyle = Stroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
                // Drawn last, so this outline sits above both the fill and strokePath.
                drawScope.drawPath(activeBorderPath, activeColor, style = activeStrokeStyle)
            }
        } else {
            // Draws the inactive border
            val roundedRectPath = Path()
            val halfStroke = strokeWidth / 2
            val strokeLeft = left + halfStroke
            val topLeftXStart = strokeLeft + cornerRadius
            val strokeTop = top + halfStroke
            roundedRectPath.moveTo(topLeftXStart, strokeTop)

            val rightEdgeX = left + height - halfStroke
            val topRightArcStartInsideX = rightEdgeX - cornerRadius
            roundedRectPath.lineTo(topRightArcStartInsideX, strokeTop)

            val topRightArcBottomInsideY = strokeTop + cornerRadius
            var roundedRectPathCorner = Rect(topRightArcStartInsideX, strokeTop, rightEdgeX, topRightArcBottomInsideY)

            val path = roundedRectPath
            path.arcTo(roundedRectPathCorner, -90f, 90f, false)
            val bottomEdgeY = top + height - halfStroke
            val bottomRightArcTopInsideY = bottomEdgeY - cornerRadius

            roundedRectPath.lineTo(rightEdgeX, bottomRightArcTopInsideY)
            roundedRectPathCorner = Rect(topRightArcStartInsideX, bottomRightArcTopInsideY, rightEdgeX, bottomEdgeY)

            path.arcTo(roundedRectPathCorner, 0f, 90f, false)
            roundedRectPath.lineTo(topLeftXStart, bottomEdgeY)
            roundedRectPathCorner = Rect(strokeLeft, bottomRightArcTopInsideY, topLeftXStart, bottomEdgeY)

            path.arcTo(roundedRectPathCorner, 90f, 90f, false)
            roundedRectPath.lineTo(strokeLeft, topRightArcBottomInsideY)
            roundedRectPathCorner = Rect(strokeLeft, strokeTop, topLeftXStart, topRightArcBottomInsideY)

            path.arcTo(roundedRectPathCorner, 180f, 90f, false)
            roundedRectPath.close()

            // Style defining a stroke
            val strokeStyle = Stroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
            // Only the outline is stroked in this branch; primaryColor, strokePath and activeColor
            // play no part here.
            drawScope.drawPath(roundedRectPath, inactiveColor, style = strokeStyle)
        }
    }
}
