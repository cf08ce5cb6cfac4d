/*
 * Coroutine that sets flag to true when value differs from state.b() and formatDayOfMonth also
 * gives different output for the two; afterwards it always passes value to state.d.
 */
package app.ui2

import androidx.compose.material3.P0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SelectedValueUpdater(
    private val value: Long,
    private val state: P0_2,
    private val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val selection = state.b()
        // Two different values whose formatDayOfMonth output matches leave the flag untouched.
        if ((selection == null || this.value != selection) && ItemComposables.formatDayOfMonth(
                this.value
            ) != ItemComposables.formatDayOfMonth(state.b())
        ) {
            flag.value = true
        }

        state.d(value)
    }
}
