package app.ui2

import androidx.compose.runtime.MutableState
import app.screen.ScreenState
import app.ui.binding.GetTheme
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import ui.events.DateResult
import java.util.TimeZone

/**
 * Stores the picked hour and minute, combines them with the current date value into an
 * epoch, and reports it to the picker's onValueChange action.
 */
class DateTimeSelectionHandler(
    private val timeSource: GetTheme,
    private val zone: TimeZone,
    private val hourState: MutableState<Pair<Int, Int>>,
    private val valueState: MutableState<Any>,
    private val callback: ScreenState,
    private val picker: ZPDateTimePicker,
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(h: Int, m: Int, valueChanged: Boolean) {
        // Stored first, whatever the report below does.
        hourState.value = h to m
        val binder = timeSource.getAction().listener
        // A null longValue falls back to 0, so the time lands on the epoch day. A non-TypedValue
        // value throws ClassCastException.
        val epoch = (valueState.value as TypedValue).longValue ?: 0L
        // Case 3 takes the shared branch of PickerValueChangeHandler.
        ComposableHelpers.notifyIfEnabled(
            binder,
            DateResult(
                PickerLocale.dateAtTimeOfDay(epoch, h, m, zone),
                valueChanged
            ),
            PickerValueChangeHandler(callback, picker, 3)
        )
    }
}
