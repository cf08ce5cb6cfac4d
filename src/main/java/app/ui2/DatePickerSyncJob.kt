/*
 * Suspend job, run with a coroutine scope, that reacts to the date picker's current selection. A
 * null selection does nothing. Otherwise, a true root flag swallows this run and resets itself. If
 * root is false, the date is rebuilt with hour and minute 0 in timeZone and sent to the listener's
 * dispatcher together with the interactive flag. Whenever a date is present, interactive is
 * cleared afterwards, so it describes only the next selection.
 */
package app.ui2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker

import app.screen.ScreenState
import app.ui.binding.DatePickerContract
import kotlinx.coroutines.CoroutineScope
import ui.events.DateResult

import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerSyncJob(
    val source: DatePickerState,
    val root: MutableState<Boolean>,
    val listener: DatePickerContract,
    val converter: PickerLocale,
    val timeZone: TimeZone,
    val interactive: MutableState<Boolean>,
    val handler: ScreenState,
    val picker: ZPDatePicker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val calendar = source.selectedDateMillis
        if (calendar != null) {
            val longValue = calendar.toLong()
            // root works as a one-shot skip: a true value consumes exactly one selection without
            // notifying, and the following selection is reported.
            if (root.value as Boolean) {
                root.value = false
            } else {
                val dispatcher = listener.action.listener
                // Reported millis are the selection rebuilt with hour 0 and minute 0 in timeZone,
                // not the raw value the picker holds.
                val selectedMillis = PickerLocale.dateAtTimeOfDay(longValue, 0, 0, timeZone)
                val date = DateResult(selectedMillis, interactive.value as Boolean)
                ComposableHelpers.notifyIfEnabled(dispatcher, date, DatePickerChangeLambda(handler, picker, 0))
            }
            // Runs on both branches whenever a date is selected.
            interactive.value = false
        }
    }
}
