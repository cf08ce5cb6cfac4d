package app.fab.layout

import androidx.compose.ui.unit.LayoutDirection
import app.shared.MiscUtils
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import kotlin.math.sqrt
import o0.K_2
import o0.L_2
import o0.M_2
import o0.N_2
import o0.T_2
import o0.Y_2

/**
 * A bar shape with a notch cut out around a FAB.
 *
 * The notch follows [fabShape] and keeps a gap of [notchGap] between the FAB and the notch.
 * For a circular FAB the edges of the notch are smoothed with curves.
 */
class NotchedFabShape(
    private val fabStart: Float,
    private val fabWidth: Float,
    private val fabHeight: Float,
    private val fabShape: Y_2,
    private val notchGap: Float,
    private val density: U0.b_2,
) : Y_2 {

    private val fabStartPx = density.T(fabStart)
    private val fabWidthPx = density.T(fabWidth)
    private val fabHeightPx = density.T(fabHeight)

    init {
        notchGapDp = U0.e_2(notchGap)
    }

    private val notchShape: Y_2 = fabShape


    /**
     * Bar rectangle of the full size, minus the FAB outline grown by notchGap on every side, with
     * curved edges added for one shape only.
     */
    override fun a(
        size: Long,
        layoutDirection: LayoutDirection,
        density: U0.b_2,
    ): N_2 {
        val rect = T_2.h()
            .apply {
                ChatAdapterUtils.addRect(
                    this,
                    n0.d_2(0f, 0f, n0.f_2.d(size), n0.f_2.b(size))
                )
            }

        // Width/Height of the shape to cutout.
        val cutoutWidth: Float = fabWidthPx
        val cutoutHeight: Float = fabHeightPx

        // The notch will be this much larger than the shape we're cutting out.
        val notchPadding = density.T(notchGapDp.a)

        // The padding on each side of the cutout.
        val horizontalPadding = notchPadding
        val verticalPadding = notchPadding
        // The padding widens the cutout on both sides. For example, fabStartPx 100 and padding 8
        // give a start of 92, and a 56 by 56 FAB gives a 72 by 72 box.
        val fabStartPositionWithPadding = fabStartPx - horizontalPadding
        val fabSizeWithPadding = MiscUtils.packFloats(
            cutoutWidth + 2 * horizontalPadding,
            cutoutHeight + 2 * verticalPadding
        )
        val fabEndPositionWithPadding = n0.f_2.d(fabSizeWithPadding) + fabStartPositionWithPadding
        // The size of the notch from the top edge to the bottom of the notch.
        val notchDepth =
            n0.f_2.b(fabSizeWithPadding) / 2f // = (cutoutHeight / 2) + verticalPadding

        // Shape cutout
        val boxSize = fabSizeWithPadding
        val cutoutShape = fabShape
        val cutoutShapeOutline = cutoutShape.a(boxSize, layoutDirection, density)
        // Path of the notch
        val shape = T_2.h()


        when (cutoutShapeOutline) {
            is L_2 -> ChatAdapterUtils.addRect(shape, cutoutShapeOutline.a)
            is M_2 -> ChatAdapterUtils.addRoundRect(shape, cutoutShapeOutline.a)
            is K_2 -> ChatAdapterUtils.addPath(shape, cutoutShapeOutline.a)
        }

        shape.i(com.squareup.wire.o_2.e(fabStartPositionWithPadding, -notchDepth))

        // notchShape is fabShape, so the curves are added only for this one shape. Every other
        // shape gets just its grown outline.
        if (notchShape == M.g_2.a) {

            val smallCornerRadius = density.T(notchCornerRadius)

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

            shape.e(notchStartX - smallCornerRadius, 0f)
            // The control point notchStartX - 1 is b1 in bar coordinates, so the curve reaches the
            // circle along its tangent. The end curve mirrors this.
            shape.a.quadTo(notchStartX - 1f, 0f, curveStartX, point3Y)
            shape.d(curveEndX, point3Y)
            shape.a.quadTo(notchEndX + 1f, 0f, notchEndX + smallCornerRadius, 0f)
            shape.b()

        }

        // Cut the notch out of the bar rectangle.
        shape.f(rect, shape, 0)

        return K_2(shape)
    }


    /**
     * Compares all six constructor values, so shapes built from equal inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotchedFabShape) return false
        if (!U0.e_2.a(fabStart, other.fabStart)) return false
        if (!U0.e_2.a(fabWidth, other.fabWidth)) return false
        if (!U0.e_2.a(fabHeight, other.fabHeight)) return false
        if (fabShape != other.fabShape) return false
        if (!U0.e_2.a(notchGap, other.notchGap)) return false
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
        return "fabStart: ${U0.e_2.b(fabStart)}\n" +
                "fabWidth: ${U0.e_2.b(fabWidth)}\n" +
                "fabHeight: ${U0.e_2.b(fabHeight)}\n" +
                "fabShape: $fabShape\n" +
                "notchGap: ${U0.e_2.b(notchGap)}\n" +
                "density: $density"
    }

}
