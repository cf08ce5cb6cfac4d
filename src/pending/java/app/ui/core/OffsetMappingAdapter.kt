/*
 * Serves three interfaces through one object, with delegate holding what the chosen constructor
 * supplied: an offset mapping, a WrappedVectorSpec for timing, or a View to resize. originalLength
 * and transformedLength are reused as offset bounds, as duration and delay in milliseconds, or as
 * height and top padding. Each method casts delegate to the type its role needs, so a call outside
 * the instance's role throws a ClassCastException.
 */
package app.ui.core

import android.view.View
import animation.DurationSpec
import animation.EasingCurve
import animation.FloatDurationSpec
import animation.MotionVector
import animation.WrappedVectorSpec
import androidx.core.view.WindowInsetsCompat
import app.screen.compose.WindowInsetsListener

class OffsetMappingAdapter(
    @JvmField val delegate: Any?,
    @JvmField val originalLength: Int,
    @JvmField val transformedLength: Int,
) : androidx.compose.ui.text.input.v_2, DurationSpec, WindowInsetsListener {
    constructor() : this(
        arrayOfNulls<OffsetMappingAdapter>(256),
        0,
        0
    )

    /**
     * Keeps the low three bits of flags, with 0 replaced by 8: flags 13 gives 5 and flags 8 gives
     * 8.
     */
    constructor(originalLength: Int, flags: Int) : this(
        null,
        originalLength,
        if ((flags and 7) == 0) 8 else flags and 7
    )

    constructor(originalLength: Int, transformedLength: Int, function: () -> Any?) : this(
        function,
        originalLength,
        transformedLength
    )

    constructor(originalLength: Int, transformedLength: Int, view: View) : this(
        view,
        originalLength,
        transformedLength
    )

    constructor(originalLength: Int, transformedLength: Int, easing: EasingCurve) : this(
        WrappedVectorSpec(FloatDurationSpec(originalLength, transformedLength, easing)),
        originalLength,
        transformedLength
    )

    override fun isPassthrough(): Boolean = false

    override fun computeBounds(
        time: Long,
        initial: MotionVector,
        target: MotionVector,
        velocity: MotionVector,
    ): MotionVector = (delegate as WrappedVectorSpec).computeBounds(time, initial, target, velocity)

    /**
     * The result goes to OffsetChecks only when i lies in 0..transformedLength; other inputs come
     * back unchecked.
     */
    override fun c(i: Int): Int {
        val transformed = (delegate as androidx.compose.ui.text.input.v_2).c(i)
        if (i in 0..transformedLength) {
            OffsetChecks.validateTransformed(transformed, originalLength, i)
        }
        return transformed
    }

    override fun resolveSelection(
        initial: MotionVector,
        target: MotionVector,
        velocity: MotionVector,
    ): MotionVector {
        val timeout = computeTimeoutNanos(initial, target, velocity)
        return (delegate as WrappedVectorSpec).applyTransform(timeout, initial, target, velocity)
    }

    override fun e(i: Int): Int {
        val reversed = (delegate as androidx.compose.ui.text.input.v_2).e(i)
        if (i in 0..originalLength) {
            OffsetChecks.validateOriginal(reversed, transformedLength, i)
        }
        return reversed
    }

    /**
     * Both lengths are added as milliseconds and converted to nanoseconds: 300 and 50 give
     * 350,000,000.
     */
    override fun computeTimeoutNanos(
        initial: MotionVector,
        target: MotionVector,
        velocity: MotionVector,
    ): Long = ((transformedLength + originalLength) * 1_000_000L)

    override fun delayMillis(): Int = transformedLength

    override fun applyTransform(
        time: Long,
        initial: MotionVector,
        target: MotionVector,
        velocity: MotionVector,
    ): MotionVector = (delegate as WrappedVectorSpec).applyTransform(time, initial, target, velocity)

    override fun durationMillis(): Int = originalLength

    /**
     * The top inset is added to the height, unless originalLength is negative, and to the top
     * padding, e.g. transformedLength 16 with inset 24 gives padding 40. Writing layoutParams back
     * makes the view lay out again, and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(
        view: View,
        julianDay: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val spaceOffset = julianDay.impl.getInsets(7).top
        val root = delegate as View
        if (originalLength >= 0) {
            val layoutParams = root.layoutParams
            layoutParams.height = originalLength + spaceOffset
            root.layoutParams = root.layoutParams
        }
        root.setPadding(
            root.paddingLeft,
            transformedLength + spaceOffset,
            root.paddingRight,
            root.paddingBottom,
        )
        return julianDay
    }
}
