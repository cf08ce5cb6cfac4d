/*
 * Turns a confirmed date/time pick into a single event. The Compose picker states supply the date,
 * hour and minute. The MutableState fields carry the shown label and the pick flag.
 * ComposableHelpers.notifyIfEnabled hands the resulting DateResult to the theme resolver's action
 * listener. The flag goes into the result before it is reset, so the listener sees its earlier
 * value.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import app.screen.ScreenState
import app.ui.binding.GetTheme
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import java.util.TimeZone
import ui.events.DateResult

/**
 * Coroutine class for the date/time picker confirm callback.
 *
 * When [isOpen], it updates the shown text, combines the selected date with the
 * selected hour and minute in [zone] through [PickerLocale.dateAtTimeOfDay],
 * passes the result on with a [PickerValueChangeHandler] and clears [pickedFlag].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DateTimeSelectAction(
    private val isOpen: Boolean,
    private val labelProvider: TimeLabelProvider,
    private val selectedText: MutableState<String?>,
    private val resolver: GetTheme,
    private val pickerSource: PickerLocale,
    private val datePickerState: DatePickerState,
    private val timeState: TimePickerState,
    private val zone: TimeZone,
    private val pickedFlag: MutableState<Boolean>,
    private val sink: ScreenState,
    private val picker: ZPDateTimePicker
) {
    suspend operator fun CoroutineScope.invoke() {
        // When isOpen is false nothing runs, including the flag reset.
        if (isOpen) {
            val text = labelProvider.invoke() as String?
            selectedText.value = text

            val argumentSink = resolver.getAction().listener

            // The !! throws when no date is selected, so this must only run once the date picker
            // has a selection.
            val longValue = datePickerState.selectedDateMillis!!
            val hour = timeState.hour
            val minute = timeState.minute
            val dateMillis = PickerLocale.dateAtTimeOfDay(longValue, hour, minute, zone)
            // The cast throws if the flag holds no Boolean.
            val booleanValue = pickedFlag.value as Boolean
            val dateResult = DateResult(dateMillis, booleanValue)

            val listener = PickerValueChangeHandler(sink, picker, 1)
            ComposableHelpers.notifyIfEnabled(argumentSink, dateResult, listener)

            // The reset comes after the notification, so the next confirm sees false unless
            // something sets the flag again.
            pickedFlag.value = false
        }
    }
}
