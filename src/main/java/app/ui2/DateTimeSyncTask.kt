package app.ui2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import app.screen.ScreenState
import app.ui.binding.GetTheme
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import kotlinx.coroutines.CoroutineScope
import ui.events.DateResult
import java.util.TimeZone

/**
 * Combines the selected date with the picker's hour and minute into an epoch, reports it
 * to the picker's onValueChange action, then clears [flag].
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateTimeSyncTask(
    private val colors: DatePickerState,
    private val timeSource: GetTheme,
    private val binder: PickerLocale,
    private val dateStyle: TimePickerState,
    private val zone: TimeZone,
    private val flag: MutableState<Boolean>,
    private val callback: ScreenState,
    private val picker: ZPDateTimePicker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null colors.selectedDateMillis reports nothing, but the flag is still cleared below. The hour comes
        // from dateStyle.hour and the minute from dateStyle.minute.
        colors.selectedDateMillis
            ?.toLong()
            ?.let { epoch ->
                ComposableHelpers.notifyIfEnabled(
                    timeSource.getAction().listener,
                    DateResult(
                        PickerLocale.dateAtTimeOfDay(epoch, dateStyle.hour, dateStyle.minute, zone),
                        flag.value as Boolean
                    ),
                    PickerValueChangeHandler(callback, picker, 0)
                )
            }
        // Cleared after the report, so the DateResult carries the value from before this task.
        // Runs on both paths.
        flag.value = false
    }
}
