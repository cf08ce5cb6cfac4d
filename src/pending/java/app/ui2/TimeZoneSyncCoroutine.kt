package app.ui2

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.Z4_2
import java.util.TimeZone

class TimeZoneSyncCoroutine(
    val pickerState: Z4_2,
    val timestamp: Long
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets the picker's hour, then its minute, from timestamp as read in the default time zone.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val zone: TimeZone = TimeZone.getDefault()
        val hour = ComposableHelpers.getHourOfDay(timestamp, zone)
        pickerState.e(hour)
        val minuteZone: TimeZone = TimeZone.getDefault()
        pickerState.f(ComposableHelpers.getMinuteOfHour(timestamp, minuteZone))
    }
}
