package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screen.ScreenState
import app.ui.binding.GetTheme
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * A compact date-time picker (its property's isCompactView): the picked time as a field (TimeLabelProvider, in the picker's
 * locale). A tap opens material3's date picker dialog over the item's own [dateState]; its OK opens the
 * time dialog, and the opening runs DateTimeSelectAction (the text updated, the selected day at the
 * clock's time in [zone] reported). The time dialog's OK runs StateUpdateLambda with
 * DateTimeSelectionHandler (the picked hour and minute on the selected day reported). A dismiss closes
 * a dialog and reports nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun renderDateTimeField(
    modifier: Modifier, holder: GetTheme, locale: PickerLocale, dateState: DatePickerState, timeState: TimePickerState,
    zone: TimeZone, changed: MutableState<Boolean>, screen: ScreenState, picker: ZPDateTimePicker, scope: CoroutineScope
) {
    val text = remember { mutableStateOf<String?>(null) }
    val dateOpen = remember { mutableStateOf(false) }
    val timeOpen = remember { mutableStateOf(false) }
    val hourState = remember { mutableStateOf(timeState.hour to timeState.minute) }
    val dateValue = remember { mutableStateOf<Any>(TypedValue()) }
    val label = TimeLabelProvider(locale, timeState, 0)
    LaunchedEffect(timeOpen.value) {
        with(DateTimeSelectAction(timeOpen.value, label, text, holder, locale, dateState, timeState, zone, changed, screen, picker)) {
            invoke()
        }
    }
    Text(text.value ?: label.invoke(), modifier.clickable { dateOpen.value = true })
    if (dateOpen.value) {
        DatePickerDialog({ dateOpen.value = false }, {
            TextButton({ dateOpen.value = false; timeOpen.value = true }, enabled = dateState.selectedDateMillis != null) {
                Text(stringResource(android.R.string.ok))
            }
        }) { DatePicker(dateState) }
    }
    if (timeOpen.value) {
        AlertDialog({ timeOpen.value = false }, {
            TextButton({
                timeOpen.value = false
                dateValue.value = TypedValue(longValue = dateState.selectedDateMillis)
                val handler = DateTimeSelectionHandler(holder, zone, hourState, dateValue, screen, picker)
                scope.launch { StateUpdateLambda(label, text, handler, timeState, changed).invoke(this) }
            }) { Text(stringResource(android.R.string.ok)) }
        }, text = { TimePicker(timeState) })
    }
}
