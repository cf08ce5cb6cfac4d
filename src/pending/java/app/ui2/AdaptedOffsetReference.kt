/*
 * Function reference adapter of arity two. Its invoke receives a number and a continuation and
 * scrolls the ScrollPosition held as receiver through ScrollAnimations.scrollBy. kind 0 treats the
 * number as an absolute target offset, and any other kind treats it as a relative distance.
 */
package app.ui2

import gestures.ScrollAnimations
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.AdaptedFunctionReference
import scrolling.ScrollPosition

class AdaptedOffsetReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 0 converts a target into a delta; every other value takes the relative branch.
        return when (kind) {
            0 -> {
                // Scrolls by the distance from the current offset to the given one
                val target = (p1 as Number).toInt()
                val continuation = p2 as Continuation<Unit>
                val scrollPosition = receiver as ScrollPosition
                // Delta is target minus current offset, e.g. target 300 from offset 120 scrolls by
                // 180f, and from 400 by -100f.
                val result = ScrollAnimations.scrollBy(
                    scrollPosition,
                    (target - scrollPosition.position.currentOffset()).toFloat(),
                    continuation
                )
                // COROUTINE_SUSPENDED is handed back so the caller suspends; any completed result
                // is replaced by Unit.
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                val distance = (p1 as Number).toFloat()
                val continuation = p2 as Continuation<Unit>
                val result = ScrollAnimations.scrollBy(receiver as ScrollPosition, distance, continuation)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
        }
    }
}
