package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Sets the flag at once when asked to, otherwise clears it once the delay has passed
class TimedFlagCoroutine(
    private val flag: Boolean,
    private val delayMs: Long,
    private val output: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets the output at once when flag is true; otherwise clears it after delayMs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (flag) {
            output.value = true
            return
        }
        // A zero or negative delay clears the output at once instead of suspending.
        if (delayMs <= 0L) {
            output.value = false
            return
        }
        // If the scope is cancelled during the delay, the output is left unchanged.
        delay(delayMs)
        if (!flag) output.value = false
    }
}
