/*
 * Copies the String returned by getUpdatedValue into outputState, but only once the
 * DatePickerState holds a selected date; until then outputState keeps its previous text.
 */
package app.ui2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ValueUpdateCoroutine(private val state: DatePickerState, private val getUpdatedValue: () -> Any?, private val outputState: MutableState<String>) {
    suspend fun run() {
        // Runs only when state.selectedDateMillis is non-null; getUpdatedValue must return a non-null String.
        if (state.selectedDateMillis != null) {
            val updatedValue: Any? = getUpdatedValue.invoke()
            // The cast with as String throws if the result is null or of another type.
            outputState.value = updatedValue as String
        }
    }
}
