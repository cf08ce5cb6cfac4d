/*
 * When enabled, reads the hour and minute from the TimePickerState and the current value of
 * booleanState, and packs them into a SelectionEvent. It hands that event, with the component's
 * action listener and a TimePickerAction for this screen and picker, to
 * ComposableHelpers.notifyIfEnabled, and then clears booleanState. When enabled is false nothing
 * runs and booleanState keeps its value.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import app.screen.ScreenState
import app.ui.binding.ComponentState
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import ui.events.SelectionEvent

@OptIn(ExperimentalMaterial3Api::class)
class TimePickerSubmitCoroutine(
    private val enabled: Boolean,
    private val componentState: ComponentState,
    private val dateState: TimePickerState,
    private val booleanState: MutableState<Boolean>,
    private val screenState: ScreenState,
    private val picker: ZPTimePicker,
) {
    suspend fun run() {
        if (enabled) {
            val items = componentState.action.listener
            val hourValue = this.dateState.hour
            val minuteValue = this.dateState.minute
            val boolValue = booleanState.value as Boolean
            val timePickerStyles = SelectionEvent(hourValue, minuteValue, boolValue)
            ComposableHelpers.notifyIfEnabled(items, timePickerStyles, TimePickerAction(screenState, picker, 0))
            booleanState.value = false
        }
    }
}
