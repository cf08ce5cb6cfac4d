package app.ui2

import androidx.compose.material3.P0_2
import app.chat.handlers.SwitchingLambda
import state.snapshot.ObservableState

class ValueUpdateCoroutine(private val state: P0_2, private val getUpdatedValue: SwitchingLambda, private val outputState: ObservableState) {
    suspend fun run() {
        // Runs only when state.b() is non-null; getUpdatedValue must return a non-null String.
        if (state.b() != null) {
            val updatedValue: Any? = getUpdatedValue.invoke()
            outputState.value = updatedValue as String
        }
    }
}
