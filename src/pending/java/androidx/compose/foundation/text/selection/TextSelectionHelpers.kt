package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.s_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.K_2
import geometry.BoundsRect
import geometry.ColorParser
import metrics.PackedSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

/**
 * Each method is a static helper; b and c take the selection state and layout coordinates, and a
 * only tests a point against a rectangle.
 */
object f0_2 {
    /**
     * Calculates the center of the magnifier for the current handle position.
     *
     * Returns the unspecified offset if no layout is available, if the handle offset lies beyond
     * the text, or if the x-axis distance to the handle position is more than half of
     * [minTouchCompatibilitySize].
     */
    @JvmStatic
    fun b(
        info: d0_2,
        minTouchCompatibilitySize: Long,
        selectable: r_2,
    ): Long {
        // 9205357640488583168L is a packed pair of NaN coordinates, used as the unspecified offset.
        val layoutInfo = info.a.c.c(selectable.c)
            as o_2? ?: return 9205357640488583168L
        val containerCoordinates = info.k ?: return 9205357640488583168L
        val layoutCoordinates = layoutInfo.c() ?: return 9205357640488583168L

        val textLayout = layoutInfo.c
        // Can be null if the info is not measured.
        val measuredLayout = textLayout.invoke() as I_2?
        val textLength = if (measuredLayout == null) 0 else layoutInfo.b(measuredLayout)
        // An offset equal to the text length is still accepted, so a handle placed after the last
        // character keeps its magnifier. Only offsets past the length give the unspecified offset.
        val lineForOffset = if (selectable.b > textLength) {
            return 9205357640488583168L
        } else {
            selectable.b
        }

        // Position of the handle in the coordinates of the selectable.
        val position = info.q.value as ColorParser?
        val handleXOffsetFromSelectable = ColorParser.x(
            layoutCoordinates.g(containerCoordinates, position!!.packedValue),
        )

        val rangeLayout = textLayout.invoke() as I_2?
        val lineRange = if (rangeLayout == null) {
            K_2.b
        } else {
            val length = layoutInfo.b(rangeLayout)
            // Empty text has no character to look up, and coerceIn(0, -1) would throw
            // IllegalArgumentException, so K_2.b is used instead.
            if (length < 1) {
                K_2.b
            } else {
                // Clamping keeps an end-of-text offset on the line of the last character. For
                // example, offset 10 in a 10-character text looks up index 9.
                val lineIndex = rangeLayout.f(lineForOffset.coerceIn(0, length - 1))
                android.support.v4.media.session.a_2.j(rangeLayout.i(lineIndex), rangeLayout.e(lineIndex, true))
            }
        }

        // In this branch the handle x is not clamped; the start of the offset's line is used as
        // is.
        val xInSelectable = if (K_2.b(lineRange)) {
            val layout = textLayout.invoke() as I_2?
            if (layout != null) {
                val lineIndex = layout.f(lineForOffset)
                if (lineIndex < layout.b.f) layout.g(lineIndex) else -1f
            } else {
                -1f
            }
        } else {
            // Calculate the left and right positions in the line.
            val leftPx = (textLayout.invoke() as I_2?)?.let { layout ->
                val lineIndex = layout.f((lineRange shr 32).toInt())
                if (lineIndex < layout.b.f) layout.g(lineIndex) else -1f
            } ?: -1f
            val rightPx = (textLayout.invoke() as I_2?)?.let { layout ->
                val lineIndex = layout.f((lineRange and 0xffffffffL).toInt() - 1)
                if (lineIndex < layout.b.f) layout.h(lineIndex) else -1f
            } ?: -1f

            // Coerce x value to be in the visible bounds of the text, because the magnifier should not
            // go beyond the visible text.
            handleXOffsetFromSelectable.coerceIn(min(leftPx, rightPx), max(leftPx, rightPx))
        }

        // -1f means a line index past the last line or no measured layout. No magnifier is shown
        // in either case.
        if (xInSelectable == -1f) {
            return 9205357640488583168L
        }

        // A zero size turns this check off. Only the width in the high 32 bits counts; a width of
        // 48 allows up to 24 px between the pointer and the clamped x.
        if (!PackedSize.areEqual(minTouchCompatibilitySize, 0L) &&
            abs(handleXOffsetFromSelectable - xInSelectable) > (minTouchCompatibilitySize shr 32).toInt() / 2
        ) {
            // If the content x position ends up outside the min touch size, that means that the
            // pointer was too far to the side. Don't show a magnifier in this case.
            return 9205357640488583168L
        }

        // Vertical center of the line that contains the offset.
        val centerY = (textLayout.invoke() as I_2?)?.let { layout ->
            val lineIndex = layout.f(lineForOffset)
            val paragraphs = layout.b
            // The midpoint of the line's top and bottom. For example, top 10 and bottom 30 give
            // 20.
            if (lineIndex < paragraphs.f) {
                val top = paragraphs.d(lineIndex)
                (paragraphs.b(lineIndex) - top) / 2 + top
            } else {
                -1f
            }
        } ?: -1f
        if (centerY == -1f) {
            return 9205357640488583168L
        }

        val localPosition = com.squareup.wire.o_2.e(xInSelectable, centerY)

        // Maps the point from the selectable's coordinates back into the container's.
        return containerCoordinates.g(layoutCoordinates, localPosition)
    }

    /**
     * Left is greater than right and top greater than bottom, so both ranges are empty and a()
     * returns false for every point.
     */
    @JvmField
    val a: BoundsRect = BoundsRect(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
    )

    @JvmStatic
    fun c(coordinates: s_2): BoundsRect {
        val bounds = androidx.compose.ui.layout.t.e(coordinates)
        // Only the top-left and bottom-right corners are passed through z; the result is rebuilt
        // from those two points.
        val topLeft = coordinates.z(com.squareup.wire.o_2.e(bounds.left, bounds.top))
        val bottomRight = coordinates.z(com.squareup.wire.o_2.e(bounds.right, bounds.bottom))
        return BoundsRect(
            ColorParser.x(topLeft),
            ColorParser.y(topLeft),
            ColorParser.x(bottomRight),
            ColorParser.y(bottomRight),
        )
    }

    @JvmStatic
    fun a(rect: BoundsRect, offset: Long): Boolean {
        val x = ColorParser.x(offset)
        // Both edges are inclusive, so a point on the border counts as inside. A NaN coordinate is
        // never inside.
        if (x !in rect.left..rect.right) return false
        val y = ColorParser.y(offset)
        return y in rect.top..rect.bottom
    }

}
