package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Synchronous callback that toggles a boolean state value and forwards the new value
 * to [onToggled]. It only runs when both [flagA] and [flagB] are true.
 */
internal class ToggleStateAction(
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val playingState: MutableState<Any?>,
    private val onToggled: (Any?, Any?) -> (Unit)
) : () -> Unit {
    override fun invoke() {
        if (flagA && flagB) {
            // The state must already hold a non-null Boolean, or the cast throws.
            playingState.value = !(playingState.value as Boolean)
            val newState = playingState.value

            // The value is read back after the write, so the flipped value is passed on. The
            // second argument is always false.
            onToggled(newState, false)
        }
    }
}
