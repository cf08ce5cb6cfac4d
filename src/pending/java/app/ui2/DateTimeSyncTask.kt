package app.ui2

import androidx.compose.material3.P0_2
import androidx.compose.material3.Z4_2
import androidx.compose.runtime.MutableState
import app.screen.ScreenState
import app.ui.binding.IndicatorSource
import com.zoho.desk.asap.asap_tickets.databinders.TaggedDispatcher
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import kotlinx.coroutines.CoroutineScope
import ui.events.DateResult
import java.util.TimeZone

/**
 * Combines the selected date with the picker's hour and minute into an epoch, reports it
 * to the picker's onValueChange action, then clears [flag].
 */
class DateTimeSyncTask(
    private val colors: P0_2,
    private val timeSource: IndicatorSource,
    private val binder: TaggedDispatcher,
    private val dateStyle: Z4_2,
    private val zone: TimeZone,
    private val flag: MutableState<Boolean>,
    private val callback: ScreenState,
    private val picker: ZPDateTimePicker,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null colors.b() reports nothing, but the flag is still cleared below. The hour comes
        // from dateStyle.a() and the minute from dateStyle.e.f().
        colors.b()
            ?.toLong()
            ?.let { epoch ->
                notifyIfEnabled(
                    timeSource.state().binder,
                    DateResult(
                        TaggedDispatcher.dateAtTimeOfDay(epoch, dateStyle.a(), dateStyle.e.f(), zone),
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
