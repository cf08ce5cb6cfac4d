package app.ui2

import androidx.compose.material3.P0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DatePickerSyncCoroutine(
    val time: Long,
    val state: P0_2,
    val itemCount: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedMillis = state.b()
        // The flag is set only when time differs from the selection and falls on another day of
        // month. A null selection counts as different.
        if ((selectedMillis == null || time != selectedMillis) && ItemComposables.formatDayOfMonth(
                time
            ) != ItemComposables.formatDayOfMonth(state.b())
        ) {
            itemCount.value = true
        }
        // The selection is always updated, even when the flag stays unchanged.
        state.d(time)
    }
}
