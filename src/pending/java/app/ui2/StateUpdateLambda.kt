package app.ui2

import androidx.compose.material3.Z4_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateUpdateLambda(
    val textProvider: TimeLabelProvider,
    val textState: MutableState<String>,
    val content: (Int, Int, Boolean) -> Unit,
    val listState: Z4_2,
    val expandedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text is refreshed before content runs.
        textState.value = textProvider.invoke()
        content.invoke(listState.a(), listState.e.f(), expandedState.value)
        // Cleared after content runs, so content sees the value held on entry.
        expandedState.value = false
    }
}
