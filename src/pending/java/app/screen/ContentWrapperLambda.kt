/*
 * Adapts a stored content lambda to a receiver, a Composer and change flags, with caseIndex
 * choosing how the receiver is cast and which flag bits reach the content.
 */
package app.screen

import androidx.compose.runtime.Composer

import F.t
import androidx.compose.material3.c5_2
import e0.b_2

class ContentWrapperLambda(private val caseIndex: Int,
                           private val content: b_2,
                           private val changedFlags: Int) {

    operator fun invoke(receiver: Any, composer: Composer, changed: Int): Any {
        when (caseIndex) {
            0 -> {
                val boxScope = receiver as t
                var flags = changed
                // When bits 0xe are all zero, bit 4 or bit 2 is set from a composer check on the
                // receiver; for example changed 0x10 with a false check gives 0x12, which is 18
                // under mask 0x5b and allows skipping.
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as s_2).f(boxScope)) 4 else 2
                }
                // Skips the content when nothing it depends on has changed
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Forwards the receiver bits plus changedFlags shifted right six under mask
                    // 0x70; for example changedFlags 0x400 adds 0x10.
                    content.invoke(boxScope, composer, (flags and 0xe) or ((changedFlags shr 6) and 0x70))
                }
            }
            else -> {
                val tooltipScope = receiver as c5_2
                // Has no skip check; it forwards changedFlags shifted right three under mask 0x70,
                // always with bit 8 set.
                content.invoke(tooltipScope, composer, ((changedFlags shr 3) and 0x70) or 8)
            }
        }
        return Unit
    }
}
