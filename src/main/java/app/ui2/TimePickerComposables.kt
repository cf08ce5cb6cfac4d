package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.platform.model.ZPActionData
import app.proto.ScreenConfig
import app.screen.ScreenState
import app.ui.binding.ScopeSource
import app.ui.binding.GetTheme
import app.ui.binding.ComponentState
import app.ui.binding.currentValue
import app.ui.lazylist.LocalListItemValues
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes.ZPTimeMeridiem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

/**
 * Time and date-time picker items, over the
 * holders, syncs and senders. The screen's proceedDoPerform runs the action's method, the
 * reported value (the picked time's hour and minute, a date-time's epoch) as its "$data" input.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TimePickerComposables {

    private fun screen(engine: MethodEngine, scope: CoroutineScope, values: Map<String, TypedValue?>): ScreenState {
        val dispatch: (ZPActionData) -> Unit = { data ->
            val action = data.action
            if (action != null) {
                val params = HashMap(values)
                // the picked time (date-time) reaches the method as its "$data" input
                data.actionHandler.type.reportedValue()?.let { params[REPORTED_VALUE] = it }
                scope.launch(Dispatchers.IO) { engine.executeMethod(action.methodId, params, TriggeredActionType.Unknown) }
            }
        }
        return ScreenState(
            engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
            SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {}, null, emptyMap(), true
        )
    }

    /**
     * A time picker item: material3's clock (its time input when the property asks for the compact view)
     * over the holder TimePickerState. The bound time is set on the clock by
     * TimeZoneSyncCoroutine (millis) or from the hour, minute and meridiem; a picked time goes through
     * TimePickerSubmitCoroutine (enabled only when the clock's time differs from the last one set or sent)
     * to the action's sink and TimePickerAction, which runs the action's method.
     */
    @Composable
    fun renderTimePicker(modifier: Modifier, item: ZPItem, engine: MethodEngine, itemHolder: ScopeSource) {
        val values = LocalListItemValues.current
        val picker = item.pickerView?.timePicker ?: return
        val scope = rememberCoroutineScope()
        val holder = itemHolder.getPickerState() as ComponentState
        val screen = remember(item) { screen(engine, scope, values) }
        val state = rememberTimePickerState()
        val known = remember(item) { mutableStateOf(state.hour to state.minute) }
        val changed = remember(item) { mutableStateOf(false) }
        LaunchedEffect(state.hour, state.minute) {
            val now = state.hour to state.minute
            val picked = now != known.value
            known.value = now
            TimePickerSubmitCoroutine(picked, holder, state, changed, screen, picker).run()
        }
        val millis = holder.timeInMillis.currentValue()?.longValue
        if (picker.timeInHourAndMinutes == null) {
            if (millis != null) LaunchedEffect(millis) {
                TimeZoneSyncCoroutine(state, millis).invoke(this)
                known.value = state.hour to state.minute
            }
        } else {
            val time = holder.timeInHourAndMinutes
            val hour = time.hour.currentValue()?.intValue ?: 0
            val minute = time.minute.currentValue()?.intValue ?: 0
            val meridiem = time.meridiem.currentValue()?.intValue ?: 0
            LaunchedEffect(hour, minute, meridiem) {
                state.hour = when (meridiem) {
                    ZPTimeMeridiem.am.value -> hour % 12
                    ZPTimeMeridiem.pm.value -> hour % 12 + 12
                    else -> hour
                }
                state.minute = minute
                known.value = state.hour to state.minute
            }
        }
        if (holder.property.compactView.currentValue()?.boolValue == true) TimeInput(state, paddedModifier(modifier, itemHolder.size)) else TimePicker(state, paddedModifier(modifier, itemHolder.size))
    }

    /**
     * A date-time picker item: the picked time as a label (TimeLabelProvider, in the picker's locale) over
     * material3's date panel and clock, on the holder SimpleDateTimePicker. The bound
     * date-time is set on both (DatePickerSyncCoroutine, TimeZoneSyncCoroutine); a picked day or time
     * goes through DateTimeSyncTask (the day at the clock's time in the picker's time zone) to the
     * action's sink and PickerValueChangeHandler, which runs the action's method. A compact picker is a
     * field that opens the panel and the clock in dialogs (renderDateTimeField).
     */
    @Composable
    fun renderDateTimePicker(modifier: Modifier, item: ZPItem, engine: MethodEngine, itemHolder: ScopeSource) {
        val values = LocalListItemValues.current
        val picker = item.pickerView?.dateTimePicker ?: return
        val scope = rememberCoroutineScope()
        val holder = itemHolder.getPickerState() as GetTheme
        val screen = remember(item) { screen(engine, scope, values) }
        val zone = holder.getState().timeZone.currentValue()?.stringValue?.takeIf { it.isNotEmpty() }?.let { TimeZone.getTimeZone(it) }
            ?: TimeZone.getDefault()
        val locale = holder.getLocaleValue().currentValue()?.stringValue?.takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) }
            ?: Locale.getDefault()
        val dateState = rememberDatePickerState()
        val timeState = rememberTimePickerState()
        val moved = remember(item) { mutableStateOf(false) }
        val changed = remember(item) { mutableStateOf(false) }
        val known = remember(item) { mutableStateOf<Triple<Long?, Int, Int>?>(null) }
        val now = Triple(dateState.selectedDateMillis, timeState.hour, timeState.minute)
        val compact = holder.getState().compactView.currentValue()?.boolValue == true
        LaunchedEffect(now) {
            if (known.value != null && now != known.value && !compact) {
                DateTimeSyncTask(dateState, holder, PickerLocale(locale), timeState, zone, changed, screen, picker).invoke(this)
            }
            known.value = now
        }
        val bound = holder.getDateTimeValue().currentValue()?.longValue
        if (bound != null) LaunchedEffect(bound) {
            DatePickerSyncCoroutine(bound, dateState, moved).invoke(this)
            TimeZoneSyncCoroutine(timeState, bound).invoke(this)
            known.value = Triple(dateState.selectedDateMillis, timeState.hour, timeState.minute)
        }
        if (compact) {
            renderDateTimeField(paddedModifier(modifier, itemHolder.size), holder, PickerLocale(locale), dateState, timeState, zone, changed, screen, picker, scope)
        } else Column(paddedModifier(modifier, itemHolder.size)) {
            Text(TimeLabelProvider(PickerLocale(locale), timeState, 0).invoke())
            DatePicker(dateState)
            TimePicker(timeState)
        }
    }
}
