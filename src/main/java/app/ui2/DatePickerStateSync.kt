package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

/**
 * Sets [visibleFlag] and syncs the picker state with the hour and minute of [epochMillis]
 * in the default time zone.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickerStateSync(
    private val state: TimePickerState,
    private val epochMillis: Long,
    private val visibleFlag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is raised first. The hour goes through getHourOfDay and the minute through getMinuteOfHour, each from
        // the default zone read just before it.
        visibleFlag.value = true
        val tz1 = TimeZone.getDefault()
        state.hour = ComposableHelpers.getHourOfDay(epochMillis, tz1)
        val tz2 = TimeZone.getDefault()
        state.minute = ComposableHelpers.getMinuteOfHour(epochMillis, tz2)
    }
}
