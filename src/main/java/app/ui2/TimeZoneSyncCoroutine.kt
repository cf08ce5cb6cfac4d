/*
 * Coroutine body that sets a TimePickerState's hour and then its minute from one timestamp. Both
 * parts are read in the default time zone returned by TimeZone.getDefault, and the scope argument
 * is unused.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
class TimeZoneSyncCoroutine(
    val pickerState: TimePickerState,
    val timestamp: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val zone: TimeZone = TimeZone.getDefault()
        val hour = ComposableHelpers.getHourOfDay(timestamp, zone)
        pickerState.hour = hour
        val minuteZone: TimeZone = TimeZone.getDefault()
        pickerState.minute = ComposableHelpers.getMinuteOfHour(timestamp, minuteZone)
    }
}
