/*
 * Suspend block that writes a fixed timestamp into a Material 3 DatePickerState, first raising
 * itemCount when the shown day would change.
 */
package app.ui2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerSyncCoroutine(
    val time: Long,
    val state: DatePickerState,
    val itemCount: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedMillis = state.selectedDateMillis
        // Both tests must hold. Two times on the same day differ in millis but format alike, so
        // the flag stays as it was, and it is never cleared here.
        if ((selectedMillis == null || time != selectedMillis) && ComposableHelpers.formatDayOfMonth(
                time
            ) != ComposableHelpers.formatDayOfMonth(state.selectedDateMillis)
        ) {
            itemCount.value = true
        }
        state.selectedDateMillis = time
    }
}
