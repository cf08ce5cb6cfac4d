package app.fab.layout

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

/**
 * A bar shape with a notch cut out around a FAB.
 *
 * The notch follows [fabShape] and keeps a gap of [notchGap] between the FAB and the notch.
 * For a circular FAB the edges of the notch are smoothed with curves.
 */
class NotchedFabShape(
    private val fabStart: Dp,
    private val fabWidth: Dp,
    private val fabHeight: Dp,
    private val fabShape: Shape,
    private val notchGap: Dp,
    private val density: Density,
) : Shape {

    private val fabStartPx = with(density) { fabStart.toPx() }
    private val fabWidthPx = with(density) { fabWidth.toPx() }
    private val fabHeightPx = with(density) { fabHeight.toPx() }

    private val notchGapDp: Dp = notchGap

    // The rounding of the notch's top edges (material's bottom-bar cutout radius).
    private val notchCornerRadius = 4.dp

    private val notchShape: Shape = fabShape


    /**
     * Bar rectangle of the full size, minus the FAB outline grown by notchGap on every side, with
     * curved edges added for one shape only.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val rect = Path()
            .apply {
                addRect(
                    Rect(0f, 0f, size.width, size.height)
                )
            }

        // Width/Height of the shape to cutout.
        val cutoutWidth: Float = fabWidthPx
        val cutoutHeight: Float = fabHeightPx

        // The notch will be this much larger than the shape we're cutting out.
        val notchPadding = with(density) { notchGapDp.toPx() }

        // The padding on each side of the cutout.
        val horizontalPadding = notchPadding
        val verticalPadding = notchPadding
        // The padding widens the cutout on both sides. For example, fabStartPx 100 and padding 8
        // give a start of 92, and a 56 by 56 FAB gives a 72 by 72 box.
        val fabStartPositionWithPadding = fabStartPx - horizontalPadding
        val fabSizeWithPadding = Size(
            cutoutWidth + 2 * horizontalPadding,
            cutoutHeight + 2 * verticalPadding
        )
        val fabEndPositionWithPadding = fabSizeWithPadding.width + fabStartPositionWithPadding
        // The size of the notch from the top edge to the bottom of the notch.
        val notchDepth =
            fabSizeWithPadding.height / 2f // = (cutoutHeight / 2) + verticalPadding

        // Shape cutout
        val boxSize = fabSizeWithPadding
        val cutoutShape = fabShape
        val cutoutShapeOutline = cutoutShape.createOutline(boxSize, layoutDirection, density)
        // Path of the notch
        val shape = Path()


        when (cutoutShapeOutline) {
            is Outline.Rectangle -> shape.addRect(cutoutShapeOutline.rect)
            is Outline.Rounded -> shape.addRoundRect(cutoutShapeOutline.roundRect)
            is Outline.Generic -> shape.addPath(cutoutShapeOutline.path)
        }

        shape.translate(Offset(fabStartPositionWithPadding, -notchDepth))

        // notchShape is fabShape, so the curves are added only for this one shape. Every other
        // shape gets just its grown outline.
        if (notchShape == CircleShape) {

            val smallCornerRadius = with(density) { notchCornerRadius.toPx() }

            val verticalOffset = 0.0f
            val horizontalOffset = 0.0f
            val cutoutShapeRadiusSquared = notchDepth * notchDepth

            // Both offsets are 0, so point2X is -notchDepth and point1X is 0. The notch therefore
            // starts and ends at the padded FAB edges.
            val point2X = -sqrt(cutoutShapeRadiusSquared - verticalOffset)
            val point1X = point2X + notchDepth

            // Where the notch leaves the top edge of the bar.
            val notchStartX = fabStartPositionWithPadding + point1X
            val notchEndX = fabEndPositionWithPadding - point1X

            // Compute a and b to solve the quadratic equation for w, then solve for h.
            val b1 = point2X - 1f

            // horizontalOffset is 0, so c is 0 and both solutions equal b / a.
            val a = b1 * b1 + horizontalOffset
            val b = b1 * cutoutShapeRadiusSquared
            val c = (a - cutoutShapeRadiusSquared) * (horizontalOffset * cutoutShapeRadiusSquared)

            val solution1 = (b - sqrt(c)) / a
            val solution2 = (b + sqrt(c)) / a

            val h1 = sqrt(cutoutShapeRadiusSquared - solution1 * solution1)
            val h2 = sqrt(cutoutShapeRadiusSquared - solution2 * solution2)

            val pair = if (h1 < h2) solution1 to h1 else solution2 to h2
            val (w, h) = pair

            val point3X = w + notchDepth
            // w = -r²/(r + 1) is always greater than b1, so point3Y is always +h.
            val point3Y = (if (w < b1) -h else h) - horizontalOffset

            // Where the curves meet the bottom of the notch.
            val curveStartX = fabStartPositionWithPadding + point3X
            val curveEndX = fabEndPositionWithPadding - point3X

            shape.moveTo(notchStartX - smallCornerRadius, 0f)
            // The control point notchStartX - 1 is b1 in bar coordinates, so the curve reaches the
            // circle along its tangent. The end curve mirrors this.
            shape.quadraticTo(notchStartX - 1f, 0f, curveStartX, point3Y)
            shape.lineTo(curveEndX, point3Y)
            shape.quadraticTo(notchEndX + 1f, 0f, notchEndX + smallCornerRadius, 0f)
            shape.close()

        }

        // Cut the notch out of the bar rectangle.
        shape.op(rect, shape, PathOperation.Difference)

        return Outline.Generic(shape)
    }


    /**
     * Compares all six constructor values, so shapes built from equal inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotchedFabShape) return false
        if (fabStart != other.fabStart) return false
        if (fabWidth != other.fabWidth) return false
        if (fabHeight != other.fabHeight) return false
        if (fabShape != other.fabShape) return false
        if (notchGap != other.notchGap) return false
        if (density != other.density) return false
        return true
    }

    /**
     * Hashes the same six fields equals compares, using the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = fabStart.hashCode()
        result = 31 * result + fabWidth.hashCode()
        result = 31 * result + fabHeight.hashCode()
        result = 31 * result + fabShape.hashCode()
        result = 31 * result + notchGap.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "fabStart: ${fabStart}\n" +
                "fabWidth: ${fabWidth}\n" +
                "fabHeight: ${fabHeight}\n" +
                "fabShape: $fabShape\n" +
                "notchGap: ${notchGap}\n" +
                "density: $density"
    }

}
