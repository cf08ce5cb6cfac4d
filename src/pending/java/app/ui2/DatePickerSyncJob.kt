package app.ui2

import androidx.compose.material3.P0_2

import com.zoho.desk.asap.asap_tickets.databinders.DateTimeConverter
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker

import components.DatePickerData
import coroutines.ScopeHandle
import datepicker.DateSelection
import handlers.ActionHandler
import app.ui.binding.StateHolder

import java.util.TimeZone

/**
 * Turns a picked date into a date event, unless the root flag says to swallow one update.
 */
class DatePickerSyncJob(
    val source: P0_2,
    val root: StateHolder,
    val listener: DatePickerData,
    val converter: DateTimeConverter,
    val timeZone: TimeZone,
    val interactive: StateHolder,
    val handler: ActionHandler,
    val picker: ZPDatePicker
) : suspend (ScopeHandle) -> Unit {

    override suspend fun invoke(coroutineScope: ScopeHandle) {
        val calendar = source.b()
        // A null selection leaves both flags untouched.
        if (calendar != null) {
            val longValue = calendar.toLong()
            // A true root flag consumes this update: it is reset and no event is sent. root and
            // interactive must hold Booleans.
            if (root.value as Boolean) {
                root.value = false
            } else {
                val dispatcher = listener.binding().eventDispatcher
                val selectedMillis = DateTimeConverter.combine(longValue, 0, 0, timeZone)
                // interactive is read here before it is reset below, so the event carries its
                // current value.
                val date = DateSelection(selectedMillis, interactive.value as Boolean)
                PlatformComposables.sendDateEvent(dispatcher, date, DatePickerCallback(handler, picker, 0))
            }
            // Reset after every non-null selection, whether or not an event was sent.
            interactive.value = false
        }
    }
}
