/*
 * When run, stores fresh text from the label provider, reports the picker's hour and minute
 * together with the expanded flag, and then collapses it.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class StateUpdateLambda(
    val textProvider: TimeLabelProvider,
    val textState: MutableState<String?>,
    val content: (Int, Int, Boolean) -> Unit,
    val listState: TimePickerState,
    val expandedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        textState.value = textProvider.invoke()
        // The callback sees the expanded value as it was before the reset below.
        content.invoke(listState.hour, listState.minute, expandedState.value)
        expandedState.value = false
    }
}
