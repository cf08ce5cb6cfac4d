/*
 * Sizes and draws a painter-backed layout node. scaleSize fits the painter's intrinsic size to a
 * target through contentScale, and the other methods build on it. constrainSize uses it to narrow
 * the constraints the child is measured with. The four intrinsic overrides reuse constrainSize and
 * scaleSize, and draw uses scaleSize to size and align the painter on the canvas. Most paths read
 * painter.intrinsicSize() afresh and handle the unspecified-size sentinel in their own way.
 */
package app.painter

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.t
import androidx.compose.ui.node.K_2
import androidx.compose.ui.node.V_2
import app.canvas.CanvasTransform
import app.constraints.LayoutConstraints
import app.density.ColorFilterPainter
import app.drawing.ContentDrawer
import app.shared.MiscUtils
import app.layout.PlaceLambda
import app.platform.actions.ElementBase
import app.platform.actions.InspectorDefaults
import app.shared.Size2
import app.sizing.ConstraintUtils
import combinator.ClickableState
import kotlin.math.roundToInt

/**
 * Measures, aligns and draws a [BackgroundBinding] using the given content scale, alpha and color filter.
 */
class ContentPainterModifier(
    val painter: BackgroundBinding,
    val alignment: ClickableState,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilterPainter?,
) : ElementBase(InspectorDefaults.defaultInfo), LayoutModifier, ContentDrawer {

    /**
     * Any intrinsic dimension that is infinite or NaN is replaced by the target's. The resulting
     * source size and contentScale's factor for fitting it into size then go to t.o. Example: an
     * intrinsic size of Infinity x 50 with a target of 200x100 gives a 200x50 source.
     */
    fun scaleSize(size: Long): Long {
        // An empty target returns 0L before the painter is queried.
        if (Size2.isEmpty(size)) return 0L
        val painterIntrinsicSize = painter.intrinsicSize()
        // 9205357640488583168L is the packed value of an unspecified size.
        if (painterIntrinsicSize == 9205357640488583168L) return size

        val srcWidth =
            if (Size2.width(painterIntrinsicSize).isInfinite() ||
                Size2.width(
                    painterIntrinsicSize
                ).isNaN()
            ) Size2.width(size) else Size2.width(painterIntrinsicSize)
        val srcHeight =
            if (Size2.height(painterIntrinsicSize).isInfinite() ||
                Size2.height(
                    painterIntrinsicSize
                ).isNaN()
            ) Size2.height(size) else Size2.height(painterIntrinsicSize)

        val srcSize = MiscUtils.sizeOf(srcWidth, srcHeight)
        return t.o(srcSize, contentScale.computeScaleFactor(srcSize, size))
    }

    /**
     * Fixed constraints pass through unchanged. With an unspecified intrinsic size, bounded
     * constraints are rebuilt from their maxima and unbounded ones are returned as they are.
     * Otherwise a clamped intrinsic size is scaled, rounded and constrained back into the incoming
     * constraints.
     */
    fun constrainSize(size: Long): Long {
        val hasFixedWidth = LayoutConstraints.hasFixedWidth(size)
        val hasFixedHeight = LayoutConstraints.hasFixedHeight(size)
        // When both axes are fixed no other size is possible, so nothing is computed.
        if (hasFixedWidth && hasFixedHeight) return size

        val hasBoundedBounds = LayoutConstraints.hasBoundedWidth(size) && LayoutConstraints.hasBoundedHeight(size)
        val painterIntrinsicSize = painter.intrinsicSize()

        if (painterIntrinsicSize == 9205357640488583168L) {
            return if (hasBoundedBounds) {
                LayoutConstraints.copy(size, LayoutConstraints.maxWidth(size), 0, LayoutConstraints.maxHeight(size), 0, 10)
            } else {
                size
            }
        }

        val width: Float
        val height: Float
        // Bounded constraints with one fixed axis start from their maxima, not from the intrinsic
        // size. Example: a width fixed at 100 with a height of 0..300 starts from 100x300.
        if (hasBoundedBounds && (hasFixedWidth || hasFixedHeight)) {
            width = LayoutConstraints.maxWidth(size).toFloat()
            height = LayoutConstraints.maxHeight(size).toFloat()
        } else {
            // Each intrinsic dimension is clamped into its min..max range, and a non-finite one
            // takes the minimum. Example: an intrinsic size of 500 x NaN with a width of 0..300
            // and a height of 20..400 gives 300x20.
            val srcWidth = Size2.width(painterIntrinsicSize)
            val srcHeight = Size2.height(painterIntrinsicSize)
            width =
                if (srcWidth.isInfinite() || srcWidth.isNaN()) LayoutConstraints.minWidth(size).toFloat()
                else srcWidth.coerceIn(
                    LayoutConstraints.minWidth(size).toFloat(),
                    LayoutConstraints.maxWidth(size).toFloat()
                )
            height =
                if (srcHeight.isInfinite() || srcHeight.isNaN()) LayoutConstraints.minHeight(size).toFloat()
                else srcHeight.coerceIn(
                    LayoutConstraints.minHeight(size).toFloat(),
                    LayoutConstraints.maxHeight(size).toFloat()
                )
        }

        // The start size goes through scaleSize. Each rounded dimension is then clamped by
        // constrainWidth or constrainHeight against the incoming constraints before being copied
        // into them.
        val scaledSize = scaleSize(MiscUtils.sizeOf(width, height))
        return LayoutConstraints.copy(
            size,
            ConstraintUtils.constrainWidth(Size2.width(scaledSize).roundToInt(), size),
            0,
            ConstraintUtils.constrainHeight(Size2.height(scaledSize).roundToInt(), size),
            0, 10
        )
    }

    /**
     * The wrapped content is measured under the constraints from constrainSize. Its measured width
     * and height become this node's size, with no alignment lines.
     */
    override fun measure(
        m: MeasureScope,
        intrinsic: Measurable,
        size: Long
    ): MeasureResult {
        val placeable = intrinsic.measure(constrainSize(size))
        return m.layout(placeable.width, placeable.height, emptyMap(), PlaceLambda(placeable, 20))
    }

    /**
     * With a specified intrinsic size, the height becomes constraints, constrainSize narrows them,
     * and their max height goes to intrinsic.x. The larger of that result and the rounded width
     * that scaleSize gives at this height is returned, so 80 against a scaled 120.4 yields 120.
     * Otherwise the height goes straight to intrinsic.x.
     */
    override fun b(
        measurable: V_2,
        intrinsic: Measurable,
        height: Int
    ) =
        if (painter.intrinsicSize() != 9205357640488583168L) {
            val width = intrinsic.x(LayoutConstraints.maxHeight(constrainSize(ConstraintUtils.constraintsOf(0, height, 7))))
            maxOf(Size2.width(scaleSize(MiscUtils.sizeOf(width.toFloat(), height.toFloat()))).roundToInt(), width)
        } else {
            intrinsic.x(height)
        }

    /**
     * Works the same way as b, but calls intrinsic.p in place of intrinsic.x.
     */
    override fun c(
        measurable: V_2,
        intrinsic: Measurable,
        height: Int
    ) =
        if (painter.intrinsicSize() != 9205357640488583168L) {
            val width = intrinsic.p(LayoutConstraints.maxHeight(constrainSize(ConstraintUtils.constraintsOf(0, height, 7))))
            maxOf(Size2.width(scaleSize(MiscUtils.sizeOf(width.toFloat(), height.toFloat()))).roundToInt(), width)
        } else {
            intrinsic.p(height)
        }

    /**
     * Width-driven mirror of b. The narrowed max width goes to intrinsic.U, and the larger of that
     * height and the rounded scaled height is returned. With an unspecified intrinsic size, the
     * width goes straight to intrinsic.U.
     */
    override fun e(
        measurable: V_2,
        intrinsic: Measurable,
        width: Int
    ) =
        if (painter.intrinsicSize() != 9205357640488583168L) {
            val height =
                intrinsic.U(LayoutConstraints.maxWidth(constrainSize(ConstraintUtils.constraintsOf(width, 0, 13))))
            maxOf(
                Size2.height(scaleSize(MiscUtils.sizeOf(width.toFloat(), height.toFloat()))).roundToInt(),
                height
            )
        } else {
            intrinsic.U(width)
        }

    /**
     * Works the same way as e, but calls intrinsic.c in place of intrinsic.U.
     */
    override fun h(
        measurable: V_2,
        intrinsic: Measurable,
        width: Int
    ) =
        if (painter.intrinsicSize() != 9205357640488583168L) {
            val height =
                intrinsic.c(LayoutConstraints.maxWidth(constrainSize(ConstraintUtils.constraintsOf(width, 0, 13))))
            maxOf(
                Size2.height(scaleSize(MiscUtils.sizeOf(width.toFloat(), height.toFloat()))).roundToInt(),
                height
            )
        } else {
            intrinsic.c(width)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ContentPainterModifier) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the Float
        // hash used in hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    /**
     * Mixes the same five values as equals, and a null colorFilter adds 0.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ContentPainterModifier(" +
                "painter=$painter, " +
                "alignment=$alignment, " +
                "contentScale=$contentScale, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter)"

    /**
     * Scales the painter to the canvas size, shifts the canvas by the alignment offset and draws
     * the painter there with alpha and colorFilter. It then shifts the canvas back and calls b on
     * the scope.
     */
    override fun draw(scope: K_2) {
        with(scope) {
            val canvas = this.a
            val srcSize = scaleSize(canvas.drawContext.size())
            val dstSize = canvas.drawContext.size()

            // Compute the offset to translate the content based on the given alignment
            // and size of the content
            val alignedPosition = alignment.align(
                com.squareup.wire.o_2.b(
                Size2.width(srcSize).roundToInt(),
                Size2.height(srcSize).roundToInt()
                ),
                com.squareup.wire.o_2.b(Size2.width(dstSize).roundToInt(),
                    Size2.height(dstSize).roundToInt()),
                this.layoutDirection
            )

            // Both sizes were rounded to whole pixels, so the offset is integral. x sits in the
            // upper 32 bits and y in the lower 32, so x 10 and y 4 give dx 10f and dy 4f.
            val dx = (alignedPosition shr 32).toInt().toFloat()
            val dy = (alignedPosition and 0xFFFFFFFF).toInt().toFloat()
            (canvas.drawContext.transform as CanvasTransform).translate(dx, dy)
            // The painter draws at the translated origin. The reverse translate after it must
            // follow, so the shift does not carry over into later drawing on this canvas.
            painter.draw(
                this,
                srcSize,
                alpha,
                colorFilter
            )
            (canvas.drawContext.transform as CanvasTransform).translate(-dx, -dy)
            this.b()
        }
    }
}
