package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.snapshotFlow
import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.item.ZPTextInputAction
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

/**
 * Suspended coroutine class responsible for handling debounced text input changes.
 *
 * Observes [textState], debounces it by the action's onTextChange debounce time
 * (0 when there is none) and collects the result with a [TextChangeCollector].
 */
internal class TextChangeDebounce(
    private val action: ZPTextInputAction?,
    private val textState: MutableState<String?>,
    private val queryState: MutableState<Boolean>,
    private val isActive: Boolean,
    private val sink: ScreenState,
    private val pending: MutableState<Boolean>
) {
    @OptIn(FlowPreview::class)
    suspend operator fun CoroutineScope.invoke() {
        val flow = snapshotFlow { textState.value }
        // A missing action or onTextChange gives a debounce time of 0; the debounce step is still
        // applied.
        val debounceTime = action?.onTextChange?.debounceTime ?: 0L
        val debounced = flow.debounce(debounceTime)

        val collector = TextChangeCollector(
            sink,
            queryState,
            pending,
            action,
            isActive
        )

        // This call stays suspended while the debounced flow is being collected, so code placed
        // after it would not run during collection.
        debounced.collect(collector)
    }
}
