package app.ui2

import androidx.compose.material3.Z4_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

/**
 * Sets [visibleFlag] and syncs the picker state with the hour and minute of [epochMillis]
 * in the default time zone.
 */
class DatePickerStateSync(
    private val state: Z4_2,
    private val epochMillis: Long,
    private val visibleFlag: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is raised first. The hour goes through e and the minute through f, each from
        // the default zone read just before it.
        visibleFlag.value = true
        val tz1 = TimeZone.getDefault()
        state.e(getHourOfDay(epochMillis, tz1))
        val tz2 = TimeZone.getDefault()
        state.f(getMinuteOfHour(epochMillis, tz2))
    }
}
