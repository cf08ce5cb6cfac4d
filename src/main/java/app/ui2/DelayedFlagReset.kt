package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets [flag] at once when [immediate] is true; otherwise clears it, after
 * [delayMillis] when that is positive.
 */
class DelayedFlagReset(
    private val immediate: Boolean,
    private val delayMillis: Long,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (immediate) {
            flag.value = true
        } else {
            // A zero or negative delay clears at once without calling delay. Cancellation during
            // delay leaves the flag unchanged.
            if (delayMillis <= 0L) {
                flag.value = false
            } else {
                delay(delayMillis)
                flag.value = false
            }
        }
    }
}
